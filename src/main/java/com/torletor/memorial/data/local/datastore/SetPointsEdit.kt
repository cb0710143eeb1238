/*
 * Stores the given points value under USER_POINTS when invoked, replacing any earlier value, as a
 * suspend preferences edit.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetPointsEdit(private val points: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_POINTS] = points
    }
}
