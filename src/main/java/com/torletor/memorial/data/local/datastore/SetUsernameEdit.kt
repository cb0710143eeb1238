/*
 * Writes the given username under USER_USERNAME when invoked as a suspend preferences edit,
 * overwriting any value already stored.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetUsernameEdit(private val username: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_USERNAME] = username
    }
}
