/*
 * Increments the stored app-open counter inside a preferences edit.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateAppOpensCount(prefs: MutablePreferences) {
    // A missing counter starts at 0, so the first call stores 1.
    val currentCount = prefs[AppSettingDatastore.AppSettingKeys.APP_OPEN_COUNT] ?: 0
    prefs[AppSettingDatastore.AppSettingKeys.APP_OPEN_COUNT] = currentCount + 1
}
