/*
 * Writes the given count under USER_POSTS when invoked as a suspend preferences edit, overwriting
 * any value already stored.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetPostsEdit(private val count: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_POSTS] = count
    }
}
