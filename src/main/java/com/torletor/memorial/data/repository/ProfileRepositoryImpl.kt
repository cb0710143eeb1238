/*
 * Keeps the signed-in user's profile, contacts, followers, followings and posts in step between
 * the remote ProfileApi, the local AppDatabase and the UserInfoDatastore. Every method except
 * fetchProfile and getContactsFlow builds a cold flow. That flow emits a Success or Failure
 * Response, goes through retryErrors with the General category and then catchErrors, and runs on
 * the IO dispatcher. fetchProfile does its work directly and only prints failures. Contacts and
 * posts are written to the database, so callers see changes by collecting the database flows, such
 * as getContactsFlow, rather than through the write calls.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.mapper.toContact
import com.torletor.memorial.data.mapper.toEntity
import com.torletor.memorial.data.mapper.toLocalPost
import com.torletor.memorial.data.mapper.toPagination
import com.torletor.memorial.data.mapper.toUser
import com.torletor.memorial.data.mapper.toUserProfile
import com.torletor.memorial.data.remote.services.ProfileApi
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.UserContactProfile
import com.torletor.memorial.domain.model.UserProfile
import app.util.catchErrors
import app.util.retryErrors as withExecutionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.util.ErrorCategory as ExecutionMode
import app.network.api.UserProfileApi
import com.torletor.memorial.data.remote.services.ContactInfo as ContactRequest
import app.util.CoroutineUtils.Companion.messageResIdForStatus
import com.torletor.memorial.data.local.db.dao.PostDAO
import com.torletor.memorial.data.local.db.postitem.LocalPost

class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val db: AppDatabase,
    private val userInfoDatastore: UserInfoDatastore,
) : UserProfileApi {

    /**
     * A non-2xx status returns silently. Any exception, including a null body reaching the !!
     * below, is printed and swallowed, so the caller cannot tell success from failure.
     */
    override suspend fun fetchProfile() {
        withContext(Dispatchers.IO) {
            try {
                val response = profileApi.getProfile()
                // raw() is the OkHttp response, whose isSuccessful is true only for 2xx codes.
                if (!response.raw().isSuccessful) {
                    return@withContext
                }

                val user = response.body()!!.toUser()
                userInfoDatastore.storeUserInfo(user)
                // The datastore is written before the database, so if updateUser throws, the
                // datastore already holds the new user.
                db.updateUser(user.mapToUserProfile())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun checkContacts(checkContactRequest: List<ContactRequest>): Flow<Response<Unit>> =
        flow {
            val response = profileApi.checkContacts(checkContactRequest)
            if (!response.raw().isSuccessful) {
                // Here the server's raw error text becomes the message, while fetchPosts and
                // updateProfile map the status code to a resource id instead.
                emit(Failure(RequestError(internalError = response.errorBody()?.string()!!)))
                return@flow
            }

            val contacts = response.body()!!.map { it.toEntity() }

            // Clearing before inserting leaves the table holding exactly this response's contacts.
            // Local contacts the server no longer returns disappear for getContactsFlow
            // collectors.
            db.contactsDao().apply {
                clearTable()
                insertContactsList(contacts)
            }
            emit(Success(Unit))
        }.withExecutionMode(ExecutionMode.General).catchErrors().flowOn(Dispatchers.IO)

    override fun getContactsFlow(): Flow<List<UserContactProfile>> {
        // Each list the DAO flow emits is mapped element by element to domain contacts, so this
        // re-emits whenever the DAO flow does.
        return db.contactsDao().getContactsList().map { list ->  list.map {
            it.toContact()
        } }.flowOn(Dispatchers.IO)
    }

    override suspend fun getFollowers(): Flow<Response<PaginatedContent<UserProfile>>> {
        return flow {
            val response = profileApi.followers()
            if (response.raw().isSuccessful) {
                val body = response.body()!!
                emit(
                    Success(
                        PaginatedContent(
                            data = body.data!!.map { it.toUserProfile() },
                            currentPage = body.currentPage ?: 0,
                            totalPages = body.totalPages ?: 0
                        )
                    )
                )
            } else {
                emit(Failure(RequestError(internalError = response.errorBody()?.string()!!)))
            }
        }.withExecutionMode(ExecutionMode.General).catchErrors().flowOn(Dispatchers.IO)
    }

    /**
     * Same shape as getFollowers, but it calls the followings endpoint.
     */
    override suspend fun getFollowings(): Flow<Response<PaginatedContent<UserProfile>>> {
        return flow {
            val response = profileApi.followings()
            if (response.raw().isSuccessful) {
                val body = response.body()!!
                emit(
                    Success(
                        PaginatedContent(
                            data = body.data!!.map { it.toUserProfile() },
                            currentPage = body.currentPage ?: 0,
                            totalPages = body.totalPages ?: 0
                        )
                    )
                )
            } else {
                emit(Failure(RequestError(internalError = response.errorBody()?.string()!!)))
            }
        }.withExecutionMode(ExecutionMode.General).catchErrors().flowOn(Dispatchers.IO)
    }

    override suspend fun fetchPosts(page: Int): Flow<Response<Pagination>> =
        flow {
            // Suspends until the datastore emits a user id, so the posts request is not sent
            // before then.
            val userId = userInfoDatastore.getUserId().first()
            val response = profileApi.getPosts(page)
            if(!response.raw().isSuccessful){
                emit(Failure(RequestError(messageResId = response.raw().code.messageResIdForStatus())))
                return@flow
            }
            val body = response.body()!!
            // Each post is tagged with the page it came from.
            val posts = body.data!!.map { it.toLocalPost(page) }
            // The flag is true only for page 1. For example, fetchPosts(1) passes true and
            // fetchPosts(2) passes false.
            db.postDao().insertUserPosts(posts, userId = userId, isFirstPage = page == 1)
            emit(Success(body.toPagination(21)))
        }.withExecutionMode(ExecutionMode.General).catchErrors().flowOn(Dispatchers.IO)

    override suspend fun updateProfile(
        phoneNumber: String,
        nickname: String,
        username: String,
        isGhost: Boolean,
        profilePicture: String
    ): Flow<Response<Unit>> {
        return flow {
            // Arguments are positional with profilePicture first, unlike this method's own
            // parameter order. Any reorder here or in ProfileApi.updateProfile must be matched on
            // the other side.
            val response = profileApi.updateProfile(
                profilePicture,
                phoneNumber,
                nickname,
                username,
                isGhost
            )

            if(response.raw().isSuccessful){
                // On success only the datastore is updated; unlike fetchProfile, this never calls
                // db.updateUser.
                val user = response.body()!!.toUser()
                userInfoDatastore.storeUserInfo(user)
                emit(Success(Unit))
            }else if(response.raw().code != 406){
                // A 406 response emits nothing
                emit(Failure(RequestError(messageResId = response.raw().code.messageResIdForStatus())))
            }
        }.withExecutionMode(ExecutionMode.General).catchErrors().flowOn(Dispatchers.IO)

    }
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(internalError: String) = RequestError(message = internalError)
/**
 * messageResId may be null and is passed on unchanged as messageId.
 */
private fun RequestError(messageResId: Int?) = RequestError(messageId = messageResId)

// The argument name this file passes; PostDAO names it shouldClearTable.
private suspend fun PostDAO.insertUserPosts(posts: List<LocalPost>, userId: Int, isFirstPage: Boolean) =
    insertUserPosts(posts, userId, isFirstPage)
