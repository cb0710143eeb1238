/*
 * Wraps each account call to the server in a cold flow that runs on the IO dispatcher and turns
 * the HTTP response into a Success or Failure. Along the way it writes tokens, profile fields and
 * login flags to the two datastores, and notification pages to the database. Thrown exceptions,
 * including those from the !! checks on missing bodies, are caught into a generic Failure with no
 * message. The phone number links the login steps: sendVerifyCode stores it, and verifyCode and
 * register read it back. notificationFlow reads the same notification table that getNotifications
 * fills.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.local.db.entity.NotificationEntity
import com.torletor.memorial.data.mapper.toEntity
import com.torletor.memorial.data.mapper.toNotification
import com.torletor.memorial.data.mapper.toPagination
import com.torletor.memorial.data.mapper.toSession
import com.torletor.memorial.data.mapper.toUser
import com.torletor.memorial.data.mapper.toUsernameAvailability
import com.torletor.memorial.data.remote.services.AuthApi
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.Session
import com.torletor.memorial.domain.model.UsernameAvailability
import com.torletor.memorial.domain.model.notification.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import app.network.api.AccountApi
import app.util.CoroutineUtils.Companion.getJsonMessage
import app.util.CoroutineUtils.Companion.messageResIdForStatus

/**
 * Holds no state of its own; every result comes from authApi or from the database and two
 * datastores passed in. Each flow-returning method does nothing until collected, and collecting it
 * again repeats the request.
 */
class AuthRepositoryImpl(
    internal val authApi: AuthApi,
    private val db: AppDatabase,
    private val appSettingDatastore: AppSettingDatastore,
    internal val userInfoDatastore: UserInfoDatastore,
) : AccountApi {

    override suspend fun checkUsernameAvailability(username: String): Flow<Response<UsernameAvailability>> =
        flow {
            val response = authApi.checkUsernameAvailability(username)
            if (response.isSuccessful) {
                response.body()!!.run {
                    emit(Success(toUsernameAvailability()))
                }
            } else {
                // A null error body makes the !! throw, so the catch below emits a Failure without
                // the server's message; the same holds wherever this pattern repeats.
                val message = response.errorBody()?.string()!!.getJsonMessage()
                emit(Failure(RequestError(message)))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    suspend fun getSessions(): Flow<Response<List<Session>>> =
        flow {
            val response = authApi.getSessions()
            if (response.isSuccessful) {
                // Each session in the body is mapped to the domain Session; an empty list still
                // emits Success with no items.
                response.body()!!.map {
                    it.toSession()
                }.run {
                    emit(Success(this))
                }
            } else {
                val message = response.errorBody()?.string()!!.getJsonMessage()
                emit(Failure(RequestError(message)))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    suspend fun killSession(identifier: String, sessionId: Int): Flow<Response<Unit>> =
        flow {
            val response = authApi.killSession(identifier, sessionId)

            if (response.isSuccessful) {

                // On success any response body is ignored and only Unit is emitted.
                emit(Success(Unit))
            } else {
                val message = response.errorBody()?.string()!!.getJsonMessage()

                emit(Failure(RequestError(message)))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    override suspend fun authorizeUser(): Flow<Response<Unit>> =
        flow {
            val response = authApi.authorizeUser()
            if (response.isSuccessful) {
                emit(Success(Unit))
            } else if (response.code() == 403 || response.code() == 401) {
                // The server rejected the session: wipe all local data
                db.clearAllTables()
                userInfoDatastore.clearData()
                appSettingDatastore.clear()
                // Rejection and other errors emit the same messageless Failure, so the result
                // alone doesn't show whether local data was wiped.
                emit(Failure(RequestError()))
            } else {
                emit(Failure(RequestError()))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    override suspend fun getNotifications(page: Int): Flow<Response<Pagination>> =
        flow {
            val response = authApi.getNotifications(page)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A null data field throws here and ends in the generic Failure, with the cache
                // untouched.
                body.data!!.run {
                    // An empty page 1 clears the cached notifications. An empty later page leaves
                    // them as they are.
                    if (isEmpty()) {
                        if (page == 1) db.notificationDao().resetTable()
                    } else {
                        val dao = db.notificationDao()
                        // A non-empty first page also resets the table before inserting, so page 1
                        // replaces the cache while later pages insert on top of what is already
                        // there.
                        if (page == 1) dao.resetTable()
                        map {
                            it.toEntity()
                        }.run {
                            dao.insertNotifications(this)
                        }
                    }
                    emit(Success(body.toPagination(21)))
                }
            } else {
                emit(Failure(RequestError()))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    /**
     * Clears stored profile data and the login flag but leaves the database tables, cached
     * notifications included, as they are, unlike the 401/403 branch of authorizeUser.
     */
    override suspend fun logout() {
        userInfoDatastore.clearData()
        appSettingDatastore.setIsLoggedIn(false)
        appSettingDatastore.clear()
    }

    /**
     * Maps each cached NotificationEntity to the domain model on the IO dispatcher, so the list
     * follows whatever getNotifications has written to the table.
     */
    override fun notificationFlow(): Flow<List<Notification>> =
        db.notificationDao().getNotificationsFlow(5)
            .map { entities -> entities.map(NotificationEntity::toNotification) }
            .flowOn(Dispatchers.IO)

    override suspend fun register(
        profilePicture: String?,
        nickname: String,
        username: String,
        isGhost: Boolean
    ): Flow<Response<Unit>> = flow {
        // Reads the number saved by the last successful sendVerifyCode; first() takes the current
        // value and stops collecting.
        val phoneNumber = userInfoDatastore.getPhoneNumber().first()
        val response = authApi.register(profilePicture, phoneNumber, nickname, username, isGhost)
        if (response.isSuccessful) {
            val user = response.body()
            // Nickname and username are written before the tokens are checked, so a body lacking
            // an access or refresh token leaves them saved while the catch emits a generic
            // Failure.
            userInfoDatastore.setNickName(nickname)
            userInfoDatastore.setUsername(username)
            userInfoDatastore.setAccessToken(user!!.accessToken!!)
            userInfoDatastore.setRefreshToken(user.refreshToken!!)
            userInfoDatastore.setIsUserInGhostState(isGhost)
            userInfoDatastore.storeUserInfo(user.toUser())
            appSettingDatastore.setIsLoggedIn(true)
            emit(Success(Unit))
        } else {
            // Failures here map the status code to a string resource id instead of reading the
            // error body; the private overload at the end of the file passes it on as messageId.
            val message = response.code().messageResIdForStatus()
            emit(Failure(RequestError(messageResId = message)))
        }
    }.catch { emit(Failure(RequestError())) }
        .flowOn(Dispatchers.IO)

    override suspend fun sendVerifyCode(phoneNumber: String): Flow<Response<Unit>> =
        flow {
            // An empty number (the code screen's resend) falls back to the one stored earlier.
            val phoneNumber = phoneNumber.ifEmpty { userInfoDatastore.getPhoneNumber().first() }
            val response = authApi.sendVerifyCode(phoneNumber)
            if (response.isSuccessful) {
                // The number is stored only after the server accepts it, so a failed send keeps
                // the earlier number for verifyCode and register.
                userInfoDatastore.setPhoneNumber(phoneNumber)
                emit(Success(Unit))
            } else {
                val message = response.errorBody()?.string()!!.getJsonMessage()
                emit(Failure(RequestError(message)))
            }
        }.catch { emit(Failure(RequestError())) }
            .flowOn(Dispatchers.IO)


    suspend fun refreshToken(refreshToken: String): Flow<Response<Boolean>> =
        flow<Response<Boolean>> {
            val response = authApi.refreshToken(refreshToken)
            if (response.isSuccessful) {
                response.body()!!.run {
                    // A null newToken stores an empty string and still reports true.
                    userInfoDatastore.setAccessToken(newToken ?: "")
                    emit(Success(true))
                }
            } else if (response.code() == 401 || response.code() == 403) {
                // Only 401 and 403 yield false; any other error status, such as 500, still yields
                // Success(true), and only a thrown exception yields Failure.
                emit(Success(false))
            } else {
                emit(Success(true))
            }
        }.catch { emit(Failure(RequestError())) }
            .retry(2)
            .flowOn(Dispatchers.IO)

    /**
     * Runs the call directly, without a flow or catch, so an exception from authApi reaches the
     * caller; the sent flag and token are saved only on a successful response and stay unchanged
     * otherwise.
     */
    override suspend fun setFcmToken(fcmToken: String) {
        authApi.setFcmToken(fcmToken).run {
            if (isSuccessful) {
                appSettingDatastore.setFcmTokenSent(true)
                appSettingDatastore.setFcmToken(fcmToken)
            }
        }
    }

    override suspend fun updateNewUserAgent(userAgent: String): Flow<Boolean> =
        flow {
            val response = authApi.updateUserAgent(userAgent)
            if (response.isSuccessful) {
                // The database is cleared only after the server accepts the new user agent; on
                // failure or exception the stored version and agent stay as they were and false is
                // emitted.
                db.clearForNewVersion()
                appSettingDatastore.setAppVersion(58)
                appSettingDatastore.setUserAgent(userAgent)
                emit(true)
            } else {
                emit(false)
            }
        }.catch { emit(false) }
            .retry(3)
            .flowOn(Dispatchers.IO)

    override suspend fun verifyCode(code: String): Flow<Response<Boolean>> =
        flow {
            val phoneNumber = userInfoDatastore.getPhoneNumber().first()
            val response = authApi.verifyCode(phoneNumber, code)
            if (response.isSuccessful) {
                // Only status 200 counts as a known user whose tokens are saved and login flag
                // set; any other 2xx, such as 201, emits Success(false) with nothing stored.
                val user = response.code() == 200
                if (user) {
                    val body = response.body()!!
                    userInfoDatastore.setRefreshToken(body.refreshToken!!)
                    userInfoDatastore.setAccessToken(body.token!!)
                    appSettingDatastore.setIsLoggedIn(true)
                }
                emit(Success(user))
            } else {
                val message = response.errorBody()?.string()!!.getJsonMessage()

                emit(Failure(RequestError(message)))
            }
        }.catch { emit(Failure(RequestError())) }
            .flowOn(Dispatchers.IO)

}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(messageResId: Int?) = RequestError(messageId = messageResId)
