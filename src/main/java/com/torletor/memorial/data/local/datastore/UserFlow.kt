/*
 * Rebuilds a full User from each upstream Preferences snapshot, reading every stored user key and
 * substituting a neutral default for any that is missing. Collecting it collects the upstream
 * afresh, and each snapshot yields one User, so a change to any single key re-emits the whole
 * object. The count and creation-time keys read here are the same ones the single-value flows in
 * this package read, so both views agree on a given snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torletor.memorial.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlow(private val upstream: Flow<Preferences>) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect { value ->

            val userId = value[UserInfoDatastore.USER_ID] ?: 0
            val userNickname = value[UserInfoDatastore.USER_NICKNAME] ?: ""
            val userUsername = value[UserInfoDatastore.USER_USERNAME] ?: ""
            val userPhoneNumber = value[UserInfoDatastore.USER_PHONE_NUMBER] ?: ""
            val userProfilePicturePath = value[UserInfoDatastore.USER_PROFILE_PICTURE_PATH] ?: ""
            // Rate is a Float defaulting to 0.0f, while the raters count falls back to 0.
            val userRate = value[UserInfoDatastore.USER_RATE] ?: 0.0f
            val userRatersCount = value[UserInfoDatastore.USER_RATERS_COUNT] ?: 0
            val userIsGhost = value[UserInfoDatastore.USER_IS_GHOST] ?: false
            val userLocationTitle = value[UserInfoDatastore.USER_LOCATION_TITLE] ?: ""
            val userFollowers = value[UserInfoDatastore.USER_FOLLOWERS] ?: 0
            val userFollowings = value[UserInfoDatastore.USER_FOLLOWINGS] ?: 0
            val userPosts = value[UserInfoDatastore.USER_POSTS] ?: 0
            val userPoints = value[UserInfoDatastore.USER_POINTS] ?: 0
            val userCreatedAt = value[UserInfoDatastore.USER_CREATED_AT] ?: ""

            // bio, location and myProfileRate are not read from the store, so they are always
            // empty or 0 here.
            collector.emit(
                User(
                    userId = userId,
                    nickname = userNickname,
                    username = userUsername,
                    phoneNumber = userPhoneNumber,
                    bio = "",
                    profilePicture = userProfilePicturePath,
                    profileRate = userRate,
                    profileRatersCount = userRatersCount,
                    myProfileRate = 0,
                    isGhost = userIsGhost,
                    locationTitle = userLocationTitle,
                    location = "",
                    posts = userPosts,
                    points = userPoints,
                    followers = userFollowers,
                    followings = userFollowings,
                    createdAt = userCreatedAt
                )
            )

        }
    }

}
