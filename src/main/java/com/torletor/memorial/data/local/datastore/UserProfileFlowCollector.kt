/*
 * Builds a complete UserProfile from each Preferences snapshot and forwards it downstream,
 * producing one profile per snapshot. Missing keys are filled with empty strings or zeros.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileFlowCollector(private val downstream: FlowCollector<UserProfile>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        // All fields are read from the same snapshot, so one profile never mixes values from two
        // different writes. An absent id or count falls back to 0.
        val id = value[UserInfoDatastore.USER_ID] ?: 0
        val nickname = value[UserInfoDatastore.USER_NICKNAME] ?: ""
        val username = value[UserInfoDatastore.USER_USERNAME] ?: ""
        val profilePicturePath = value[UserInfoDatastore.USER_PROFILE_PICTURE_PATH] ?: ""
        val rate = value[UserInfoDatastore.USER_RATE] ?: 0f
        val ratersCount = value[UserInfoDatastore.USER_RATERS_COUNT] ?: 0
        val locationTitle = value[UserInfoDatastore.USER_LOCATION_TITLE] ?: ""
        val location = value[UserInfoDatastore.USER_LOCATION] ?: ""
        val followersCount = value[UserInfoDatastore.USER_FOLLOWERS] ?: 0
        val followingsCount = value[UserInfoDatastore.USER_FOLLOWINGS] ?: 0
        val postsCount = value[UserInfoDatastore.USER_POSTS] ?: 0
        val points = value[UserInfoDatastore.USER_POINTS] ?: 0
        val joinedDate = value[UserInfoDatastore.USER_CREATED_AT] ?: ""

        // Most arguments are positional, so their order must match UserProfile's constructor.
        // Posts and points come before followers and followings in this list. The follow and block
        // flags are always false because no key for them is read.
        downstream.emit(
            UserProfile(
                id,
                nickname,
                username,
                profilePicturePath,
                rate,
                ratersCount,
                0,
                locationTitle,
                location,
                postsCount ,
                points,
                followersCount,
                followingsCount,
                isFollowed = false,
                imBlocked = false,
                isBlocked = false,
                joinedDate
            )
        )
    }
}
