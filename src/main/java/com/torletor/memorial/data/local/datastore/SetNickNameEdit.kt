/*
 * Stores the given nickname under USER_NICKNAME when invoked as a suspend preferences edit; an
 * earlier value is overwritten, not merged.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetNickNameEdit(private val nickName: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_NICKNAME] = nickName
    }
}
