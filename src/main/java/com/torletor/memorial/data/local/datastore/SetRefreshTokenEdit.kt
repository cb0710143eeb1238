/*
 * Stores the given token string under USER_REFRESH_TOKEN when invoked as a suspend preferences
 * edit, replacing any earlier token.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetRefreshTokenEdit(private val token: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_REFRESH_TOKEN] = token
    }
}
