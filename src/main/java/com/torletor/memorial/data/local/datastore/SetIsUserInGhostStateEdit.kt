/*
 * Writes the given flag under USER_IS_GHOST when invoked as a suspend edit of mutable preferences,
 * replacing any earlier value.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetIsUserInGhostStateEdit(private val state: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_IS_GHOST] = state
    }
}
