/*
 * Writes the FCM token into the preferences being edited, replacing any earlier token.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFcmTokenEdit(token: String) {
    set(AppSettingDatastore.AppSettingKeys.USER_FCM_TOKEN, token)
}
