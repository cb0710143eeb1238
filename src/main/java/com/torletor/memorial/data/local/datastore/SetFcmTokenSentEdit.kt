/*
 * Stores the FCM-token-sent flag in the preferences being edited, overwriting the old value.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFcmTokenSentEdit(sent: Boolean) {
    set(AppSettingDatastore.AppSettingKeys.USER_FCM_TOKEN_SENT, sent)
}
