/*
 * Turns each Preferences snapshot into its stored profile picture path and forwards it, one string
 * per emission.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePicturePathFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing path key becomes an empty string, never null.
        val path = value[UserInfoDatastore.USER_PROFILE_PICTURE_PATH] ?: ""
        downstream.emit(path)
    }
}
