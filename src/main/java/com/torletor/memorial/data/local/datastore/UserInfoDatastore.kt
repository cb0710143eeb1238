// The "user_info" DataStore of the signed-in user: its keys, the getters (the *Flow pieces beside it) and the setters (the Set*Edit pieces).
package com.torletor.memorial.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torletor.memorial.domain.model.HomeUserInfo
import com.torletor.memorial.domain.model.User
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserInfoDatastore(context: Context) {

    private val userInfoDataStore = UserInfoDatastoreKt.getUserInfoDatastore(context)

    init {
        store = userInfoDataStore
    }

    /**
     * These key names are the strings written to disk, so renaming one leaves values saved under
     * the old name unread.
     */
    companion object UserInfoKeys {
        val USER_ID = intPreferencesKey("user_id")
        val USER_ACCESS_TOKEN = stringPreferencesKey("user_access_token")
        val USER_REFRESH_TOKEN = stringPreferencesKey("user_refresh_token")
        val USER_NICKNAME = stringPreferencesKey("user_nickname")
        val USER_USERNAME = stringPreferencesKey("user_username")
        val USER_PHONE_NUMBER = stringPreferencesKey("user_phone_number")
        val USER_PROFILE_PICTURE_PATH = stringPreferencesKey("user_profile_picture_path")
        val USER_RATE = floatPreferencesKey("user_rate")
        val USER_RATERS_COUNT = intPreferencesKey("user_raters_count")
        val USER_IS_GHOST = booleanPreferencesKey("user_is_ghost")
        val USER_LOCATION_TITLE = stringPreferencesKey("user_location_title")
        val USER_LOCATION = stringPreferencesKey("user_location")
        val USER_FOLLOWERS = intPreferencesKey("user_followers")
        val USER_FOLLOWINGS = intPreferencesKey("user_followings")
        val USER_POSTS = intPreferencesKey("user_posts")
        val USER_POINTS = intPreferencesKey("user_points")
        val USER_CREATED_AT = stringPreferencesKey("user_created_at")

        // The store of the last UserInfoDatastore built (one per process, from the DI component).
        @Volatile
        private var store: DataStore<Preferences>? = null

        /**
         * The signed-in user's id, read from the store while blocking the caller; 0 when no id is
         * stored.
         */
        @JvmStatic
        fun getUserUserId(): Int = runBlocking { store?.data?.first()?.get(USER_ID) ?: 0 }
    }

    // Each flow below re-emits whenever any key of this store changes.
    @get:JvmName("userIdFlow")
    val userId: Flow<Int> = UserIdFlow(userInfoDataStore.data)

    fun getUserId(): Flow<Int> = userId

    @get:JvmName("usernameFlow")
    val username: Flow<String> = UsernameFlow(userInfoDataStore.data)

    fun getUsername(): Flow<String> = username

    @get:JvmName("nickNameFlow")
    val nickName: Flow<String> = NicknameFlow(userInfoDataStore.data)

    fun getNickName(): Flow<String> = nickName

    @get:JvmName("phoneNumberFlow")
    val phoneNumber: Flow<String> = PhoneNumberFlow(userInfoDataStore.data)

    fun getPhoneNumber(): Flow<String> = phoneNumber

    val accessToken: Flow<String> = UserInfoMapFlow7(userInfoDataStore.data)

    val profilePicturePath: Flow<String> = ProfilePicturePathFlow(userInfoDataStore.data)

    val posts: Flow<Int> = UserPostsFlow(userInfoDataStore.data)

    val userProfile: Flow<UserProfile> = UserProfileFlow(userInfoDataStore.data)

    val homeScreenUserInfoFlow: Flow<HomeUserInfo> = userInfoDataStore.data.map {
        HomeUserInfo(
            userId = it[USER_ID] ?: 0,
            nickname = it[USER_NICKNAME] ?: "",
            profilePicture = it[USER_PROFILE_PICTURE_PATH] ?: "",
            rate = it[USER_RATE] ?: 0f,
            points = it[USER_POINTS] ?: 0
        )
    }

    fun getRefreshToken(): Flow<String> = UserInfoMapFlow8(userInfoDataStore.data)

    fun getUser(): Flow<User> = UserFlow(userInfoDataStore.data)

    fun getFollowings(): Flow<Int> = UserFollowingsFlow(userInfoDataStore.data)

    /**
     * The map marker variant of the stored profile picture path (see User.mapProfilePicture).
     */
    suspend fun getMapProfilePicture(): String = getUser().first().mapProfilePicture

    suspend fun setAccessToken(token: String) {
        userInfoDataStore.edit {
            it[USER_ACCESS_TOKEN] = token
        }
    }

    suspend fun setRefreshToken(token: String) {
        userInfoDataStore.edit(SetRefreshTokenEdit(token))
    }

    suspend fun setNickName(nickName: String) {
        userInfoDataStore.edit(SetNickNameEdit(nickName))
    }

    suspend fun setUsername(username: String) {
        userInfoDataStore.edit(SetUsernameEdit(username))
    }

    suspend fun setPhoneNumber(phoneNumber: String) {
        userInfoDataStore.edit(SetPhoneNumberEdit(phoneNumber))
    }

    suspend fun setProfilePicturePath(profilePicture: String) {
        userInfoDataStore.edit(SetProfilePicturePathEdit(profilePicture))
    }

    suspend fun setIsUserInGhostState(state: Boolean) {
        userInfoDataStore.edit(SetIsUserInGhostStateEdit(state))
    }

    suspend fun setPoints(points: Int) {
        userInfoDataStore.edit(SetPointsEdit(points))
    }

    suspend fun setPosts(posts: Int) {
        userInfoDataStore.edit(SetPostsEdit(posts))
    }

    suspend fun setFollowings(count: Int) {
        userInfoDataStore.edit(SetFollowingsEdit(count))
    }

    /**
     * Writes the user's fields in one edit; the tokens are kept.
     */
    suspend fun storeUserInfo(user: User) {
        userInfoDataStore.edit {
            com.torletor.memorial.data.local.datastore.storeUserInfo(user, it)
        }
    }

    /**
     * Removes every key of this store, tokens included.
     */
    suspend fun clearData() {
        userInfoDataStore.edit {
            it.clear()
        }
    }
}
