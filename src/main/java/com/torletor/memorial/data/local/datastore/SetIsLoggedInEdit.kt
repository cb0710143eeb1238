/*
 * Sets the logged-in flag in the preferences being edited, overwriting the previous state.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setIsLoggedInEdit(state: Boolean) {
    set(AppSettingDatastore.AppSettingKeys.IS_LOGGED_IN, state)
}
