/*
 * Saves the last location string under its settings key, replacing any previous one.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setLastLocationEdit(value: String) {
    set(AppSettingDatastore.AppSettingKeys.LAST_LOCATION, value)
}
