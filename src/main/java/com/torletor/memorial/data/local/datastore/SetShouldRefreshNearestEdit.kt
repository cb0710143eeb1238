/*
 * Sets the should-refresh-nearest flag in the preferences being edited, overwriting any earlier
 * value.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setShouldRefreshNearestEdit(state: Boolean) {
    set(AppSettingDatastore.AppSettingKeys.SHOULD_REFRESH_NEAREST, state)
}
