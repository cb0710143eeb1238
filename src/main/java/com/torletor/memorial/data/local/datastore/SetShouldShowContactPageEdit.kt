/*
 * Writes the value under the OPEN_CONTACTS_PAGE settings key, replacing whatever was stored there.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setShouldShowContactPageEdit(value: Boolean) {
    set(AppSettingDatastore.AppSettingKeys.OPEN_CONTACTS_PAGE, value)
}
