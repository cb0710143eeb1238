/*
 * Stores the given count under USER_FOLLOWINGS when invoked, replacing any earlier value, as a
 * suspend preferences edit.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetFollowingsEdit(private val count: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_FOLLOWINGS] = count
    }
}
