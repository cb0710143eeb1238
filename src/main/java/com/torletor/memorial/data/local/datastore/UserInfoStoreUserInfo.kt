/*
 * Writes each User field into the given mutable preferences, one assignment per field, each under
 * its matching UserInfoKeys key. This call alone saves nothing: the changes persist only when the
 * caller applies them, for example inside a DataStore edit block.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.torletor.memorial.data.local.datastore.UserInfoDatastore.UserInfoKeys
import com.torletor.memorial.domain.model.User

/**
 * This overwrites any existing values for these keys, and keys not assigned here keep their
 * current values.
 */
suspend fun storeUserInfo(user: User, preferences: MutablePreferences) {
  preferences[UserInfoKeys.USER_ID] = user.userId
  preferences[UserInfoKeys.USER_PHONE_NUMBER] = user.phoneNumber
  preferences[UserInfoKeys.USER_NICKNAME] = user.nickname
  preferences[UserInfoKeys.USER_USERNAME] = user.username
  preferences[UserInfoKeys.USER_IS_GHOST] = user.isGhost
  preferences[UserInfoKeys.USER_LOCATION] = user.location
  preferences[UserInfoKeys.USER_LOCATION_TITLE] = user.locationTitle
  preferences[UserInfoKeys.USER_PROFILE_PICTURE_PATH] = user.profilePicture
  preferences[UserInfoKeys.USER_FOLLOWERS] = user.followers
  preferences[UserInfoKeys.USER_FOLLOWINGS] = user.followings
  preferences[UserInfoKeys.USER_POSTS] = user.posts
  preferences[UserInfoKeys.USER_POINTS] = user.points
  preferences[UserInfoKeys.USER_RATE] = user.profileRate
  preferences[UserInfoKeys.USER_RATERS_COUNT] = user.profileRatersCount
  preferences[UserInfoKeys.USER_CREATED_AT] = user.createdAt
}
