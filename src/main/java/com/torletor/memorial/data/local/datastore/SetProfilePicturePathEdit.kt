/*
 * Holds a profile picture path and writes it, unchanged, under USER_PROFILE_PICTURE_PATH when
 * invoked as a suspend edit of mutable preferences.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetProfilePicturePathEdit(
    private val profilePicture: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_PROFILE_PICTURE_PATH] = profilePicture
    }
}
