/*
 * Wraps each user-relation call from UserApi in a cold Flow that emits a Success or Failure
 * Response, and on success often writes the result through to AppDatabase or UserInfoDatastore.
 * Most methods chain the same pipeline: the flow body, then handleErrors with a CallType, then
 * withLoading, then flowOn(Dispatchers.IO), so the network and database work runs on the IO
 * dispatcher. getUserPlaylists instead uses catch and retry(2). getUserProfileFlow makes no
 * network call and only maps the profile rows the postDao flow emits. Nothing runs until a flow is
 * collected, and each new collection repeats the request.
 */
package com.torletor.memorial.data.repository

import app.network.api.UserRelationApi
import app.bridge.CrashReporter
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.mapper.toEntity
import com.torletor.memorial.data.mapper.toLocalPost
import com.torletor.memorial.data.mapper.toPaginatedContent
import com.torletor.memorial.data.mapper.toPagination
import com.torletor.memorial.data.mapper.toPlaylistItem
import com.torletor.memorial.data.mapper.toUserProfile
import com.torletor.memorial.data.remote.services.UserApi
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.PlaylistItem
import com.torletor.memorial.domain.model.RateProfile
import com.torletor.memorial.domain.model.UserProfile
import app.util.CoroutineUtils.Companion.getJsonMessage
import app.util.CoroutineUtils.Companion.messageResIdForStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import app.util.ErrorCategory as CallType
import app.util.catchErrors as handleErrors
import app.util.retryErrors as withLoading

/**
 * Keeps no mutable state of its own; the shared state is the database and datastore passed in,
 * which several methods update after a successful response.
 */
class UserRepositoryImpl(
    private val api: UserApi,
    private val database: AppDatabase,
    private val userInfoDatastore: UserInfoDatastore,
) : UserRelationApi {

    /**
     * The response body is cast to RateProfile twice, so a null or differently typed body throws
     * inside the flow and goes to handleErrors. The stored own-rate argument is 0 here, where
     * rateProfile passes the chosen rate.
     */
    override suspend fun deleteRateProfile(userId: Int): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.deleteRateProfile(userId)
            // isSuccessful on the raw OkHttp response is true only for codes 200 to 299, so any
            // other code takes the Failure branch.
            if (res.raw().isSuccessful) {
                database.updateProfileRate(
                    userId,
                    (res.body() as RateProfile).rate,
                    (res.body() as RateProfile).count,
                    0
                )
                emit(Success(Unit))
            } else {
                // This Failure carries no message or resource id.
                emit(Failure(RequestError()))
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * On success, Success is emitted before the local updates, so the collector hears of it before
     * the following count and follow state change. A 409 emits nothing, and the flow just
     * completes. Any other failing code is mapped to a resource id through messageResIdForStatus.
     */
    override suspend fun followUser(userId: Int): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.followUser(userId)
            val statusCode = res.raw().code
            if (res.raw().isSuccessful) {
                emit(Success(Unit))
                // first() reads the stored count once and stops collecting; a stored 12 is written
                // back as 13.
                val oldValue = userInfoDatastore.getFollowings().first()
                userInfoDatastore.setFollowings(oldValue + 1)
                database.changeFollowState(userId, true)
            } else if (statusCode != 409) {
                // a 409 response is not reported as a failure
                emit(
                    Failure(
                        RequestError(
                            messageRes = statusCode.messageResIdForStatus()
                        )
                    )
                )
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * The success path needs both the body and its data list to be non-null; either !! throws, and
     * handleErrors receives the exception. Pagination fields come from the body, and each item is
     * mapped to a UserProfile.
     */
    override suspend fun getFollowers(
        userId: Int,
        page: Int
    ): Flow<Response<PaginatedContent<UserProfile>>> =
        flow<Response<PaginatedContent<UserProfile>>> {
            val res = api.getFollowers(userId, page)
            if (res.raw().isSuccessful) {
                val body = res.body()!!
                emit(
                    Success(
                        body.toPaginatedContent(
                            data = body.data!!.map { it.toUserProfile() }
                        )
                    )
                )
            } else {
                // The error body must be present, or !! throws; its text is handed to
                // getJsonMessage to build the error messages.
                val errorMessages = res.errorBody()?.string()!!.getJsonMessage()
                emit(Failure(RequestError(errorMessages)))
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * Same steps as getFollowers, against the followings endpoint.
     */
    override suspend fun getFollowings(
        userId: Int,
        page: Int
    ): Flow<Response<PaginatedContent<UserProfile>>> =
        flow<Response<PaginatedContent<UserProfile>>> {
            val res = api.getFollowings(userId, page)
            if (res.raw().isSuccessful) {
                val body = res.body()!!
                emit(
                    Success(
                        body.toPaginatedContent(
                            data = body.data!!.map { it.toUserProfile() }
                        )
                    )
                )
            } else {
                val errorMessages = res.errorBody()?.string()!!.getJsonMessage()
                emit(Failure(RequestError(errorMessages)))
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * Both a non-success code and any upstream exception end in the same Failure with one fixed
     * resource id. catch stands where handleErrors and withLoading stand in the other methods.
     */
    override suspend fun getUserPlaylists(userId: Int): Flow<Response<List<PlaylistItem>>> =
        flow<Response<List<PlaylistItem>>> {
            val res = api.getUserPlaylists(userId)
            if (res.raw().isSuccessful) {
                emit(Success(res.body()!!.map { it.toPlaylistItem() }))
            } else {
                // string resource id
                emit(Failure(RequestError(messageRes = 2131951756)))
            }
        }.catch {
            // The exception is printed and recorded with CrashReporter before the Failure is
            // emitted, so the collector still gets a Response rather than an exception.
            it.printStackTrace()
            CrashReporter.getInstance().recordException(it)
            // string resource id
            emit(Failure(RequestError(messageRes = 2131951756)))
        }.retry(2)
            .flowOn(Dispatchers.IO)

    /**
     * Emits the Pagination first, then caches the page's posts. perPage is fixed at 21 instead of
     * being read from the body.
     */
    override suspend fun getUserPosts(
        userId: Int,
        page: Int,
        profileId: Int
    ): Flow<Response<Pagination>> =
        flow<Response<Pagination>> {
            val res = api.getUserPosts(
                userId,
                page
            )
            if (res.raw().isSuccessful) {
                val body = res.body()!!
                emit(
                    Success(
                        body.toPagination(
                            perPage = 21
                        )
                    )
                )
                val posts = body.data!!
                    .map {
                        // Each post is tagged with the page it came from.
                        it.toLocalPost(page = page)
                    }
                // The last argument is true only when page is 1, and false for page 2 and later.
                database.postDao().insertUserPosts(posts, userId, page == 1)
            } else {
                emit(
                    Failure(
                        RequestError(
                            messageRes = res.raw().code.messageResIdForStatus()
                        )
                    )
                )
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * Uses CallType.UserProfile instead of General for exception handling. On success, the mapped
     * profile is emitted and then the entity is upserted through postDao.
     */
    override suspend fun getUserProfile(userId: Int): Flow<Response<UserProfile>> =
        flow<Response<UserProfile>> {
            val res = api.getUserProfile(userId)
            if (res.raw().isSuccessful) {
                val body = res.body()!!
                val mapped = body.toUserProfile()
                emit(Success(mapped))
                val entityItem = body.toEntity()
                database.postDao().upsertUser(entityItem)
            } else {
                // A 404 gets its own fixed resource id. Every other failing code goes through
                // messageResIdForStatus.
                if (res.raw().code == 404) {
                    // string resource id
                    emit(Failure(RequestError(messageRes = 2131952202)))
                } else {
                    emit(
                        Failure(
                            RequestError(
                                messageRes = res.raw().code.messageResIdForStatus()
                            )
                        )
                    )
                }
            }
        }.handleErrors(CallType.UserProfile)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * Not suspending and makes no request: it re-emits the DAO flow, dropping nulls, so collectors
     * see nothing until a row for userId exists. The !! cannot throw here because nulls are
     * filtered out first.
     */
    override fun getUserProfileFlow(userId: Int): Flow<UserProfile> =
        database.postDao().getUserProfileFlow(
            userId = userId
        ).filter { it != null }.map { entityItem ->
            entityItem!!.toUserProfile()
        }.flowOn(Dispatchers.IO)

    /**
     * Same steps as deleteRateProfile, but the user's own rate is stored as the given rate instead
     * of 0.
     */
    override suspend fun rateProfile(
        userId: Int,
        rate: Int
    ): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.rateProfile(
                userId,
                rate
            )
            if (res.raw().isSuccessful) {
                database.updateProfileRate(
                    userId, (res.body() as RateProfile).rate,
                    (res.body() as RateProfile).count,
                    rate
                )
                emit(Success(Unit))
            } else {
                emit(Failure(RequestError()))
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)

    /**
     * Unlike followUser, a 409 is reported as a Failure like any other non-success code.
     */
    override suspend fun unFollowUser(userId: Int): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.unFollowUser(userId)
            val statusCode = res.raw().code
            if (res.raw().isSuccessful) {
                emit(Success(Unit))
                val oldValue = userInfoDatastore.getFollowings().first()
                // Clamps at zero: a stored 5 becomes 4, while a stored 0 stays 0.
                val newValue = if (oldValue > 0) oldValue - 1 else oldValue
                userInfoDatastore.setFollowings(newValue)
                // Runs after the datastore write, so a throw in either local step happens after
                // Success has already been emitted.
                database.changeFollowState(userId, false)
            } else {
                emit(
                    Failure(
                        RequestError(
                            messageRes = statusCode.messageResIdForStatus()
                        )
                    )
                )
            }
        }.handleErrors(CallType.General)
            .withLoading()
            .flowOn(Dispatchers.IO)
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(messageRes: Int?) = RequestError(messageId = messageRes)
