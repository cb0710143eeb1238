/*
 * Saves the user agent string to the preferences being edited, replacing any earlier one.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUserAgentEdit(value: String) {
    set(AppSettingDatastore.AppSettingKeys.USER_AGENT, value)
}
