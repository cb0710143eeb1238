/*
 * Fetches paged posts near a location, paged posts of followed accounts and paged user search
 * results from ExploreApi, and writes each page to the DAOs of AppDatabase. The caller gets back
 * only paging state, as a Response<Pagination>. Each fetching method returns a cold flow that does
 * nothing until it is collected; on collection it makes one request, emits a Failure carrying the
 * HTTP status code if the call is not successful, and otherwise writes the page and emits a
 * Success. Search users are read back through getSearchResultUsersFlow. Every fetching flow runs
 * upstream on Dispatchers.IO behind the imported catchErrors and retryErrors helpers.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.mapper.toLocalAroundPost
import com.torletor.memorial.data.mapper.toLocalFollowingPost
import com.torletor.memorial.data.mapper.toPagination
import com.torletor.memorial.data.mapper.toSearchResultEntity
import com.torletor.memorial.data.mapper.toUserProfile
import com.torletor.memorial.data.remote.services.ExploreApi
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.UserProfile
import app.util.ErrorCategory as ExecutorType
import app.util.catchErrors as asResponseFlow
import app.util.retryErrors as withExecutorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.network.api.SearchApi
import com.torletor.memorial.data.local.db.dao.FollowingPostsDao
import com.torletor.memorial.data.local.db.dao.SearchResultDao
import com.torletor.memorial.data.local.db.dao.ZalmeVexDao
import com.torletor.memorial.data.local.db.entity.SearchUserResultEntity
import com.torletor.memorial.data.local.db.postitem.LocalAroundPost
import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost

/**
 * Keeps no mutable state of its own, since all results go to the database or the datastore, so
 * collecting the same flow again repeats both the request and the writes.
 */
internal class ExploreRepositoryImpl(
    private val api: ExploreApi,
    private val database: AppDatabase,
    private val appSettingDatastore: AppSettingDatastore,
) : SearchApi {

    override suspend fun getZalmeVex(
        lat: String,
        lng: String,
        page: Int
    ): Flow<Response<Pagination>> {
        return flow {
            val result = api.getZalmeVex(
                lat,
                lng,
                page
            )
            // A failed status ends the flow after one Failure, so neither the stored distance nor
            // the stored posts change.
            if (!result.isSuccessful) {
                emit(Failure(RequestError(message = result.code())))
                return@flow
            }
            // These !! calls throw on a missing body or field; the exception leaves the flow block
            // for the operators chained after it, and no Failure is emitted here.
            val body = result.body()!!
            val data = body.pagination.data!!

            // Save search result distance value
            if (data.isEmpty()) {
                // -1 replaces body.distance whenever the page has no posts, including an empty
                // later page.
                appSettingDatastore.setAroundSearchResultDistance(-1)
            } else {
                appSettingDatastore.setAroundSearchResultDistance(body.distance)
            }

            // An empty later page leaves the stored posts as they are; an empty page 1 clears them,
            // so no post of an earlier search stays stored as a result.
            if (data.isNotEmpty() || page == 1) {
                // isFirstPageCall is true only for page 1; for example, page 1 with no posts still
                // calls the DAO, with an empty list and true.
                database.zalmeVexDao().insertZalmeVex(
                    zalmeVex = data.map {
                        it.toLocalAroundPost(page)
                    },
                    isFirstPageCall = page == 1
                )
            }
            // currentPage and totalPages come from the server response, not from the page
            // argument; for example, page 3 with 5 posts stores them and reports isLastPage true.
            emit(
                Success(
                    body.pagination.run {
                        // A later page is treated as the last one when it has fewer than 21 items, e.g.
                        // 20 items gives isLastPage = true even if totalPages is larger; a short page 1 is not (toPagination).
                        Pagination(
                            currentPage = currentPage!!,
                            totalPages = totalPages!!,
                            isLastPage = data.isEmpty() || (page > 1 && data.size < 21),
                        )
                    }
                )
            )
        }.asResponseFlow().withExecutorType(ExecutorType.General).flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same request, failure and storage steps as getZalmeVex but stores no distance,
     * and the DAO gets the page number itself instead of a first-page flag.
     */
    override suspend fun getFollowingPosts(page: Int): Flow<Response<Pagination>> {
        return flow {
            val result = api.getFollowingPosts(page)

            if (!result.isSuccessful) {
                emit(Failure(RequestError(message = result.code())))
                return@flow
            }
            val body = result.body()!!
            val data = body.data!!
            // For example, page 2 returning no posts skips the write and reports isLastPage true,
            // while page 1 returning none still calls the DAO with an empty list.
            if (data.isNotEmpty() || page == 1) {
                database.followingPostsDao().insertFollowingPosts(
                    followingPosts = data.map {
                        it.toLocalFollowingPost(page)
                    },
                    currentPage = page,
                )
            }
            emit(
                Success(
                    Pagination(
                        currentPage = body.currentPage!!,
                        totalPages = body.totalPages!!,
                        isLastPage = data.isEmpty() || (page > 1 && data.size < 21),
                    )
                )
            )
        }.asResponseFlow().withExecutorType(ExecutorType.General).flowOn(Dispatchers.IO)
    }

    /**
     * Neither suspends nor makes a request; it re-emits whenever the DAO's users flow emits,
     * reading through the same searchResultDao that searchForUser writes to.
     */
    override fun getSearchResultUsersFlow(): Flow<List<UserProfile>> {
        // Map data result to domain model
        return database.searchResultDao().getUsersFlow().map {
            it.map { it.toUserProfile() }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the two post methods, this writes every successful page even when it is empty, and a
     * null data list is stored as an empty list.
     */
    override suspend fun searchForUser(query: String, page: Int): Flow<Response<Pagination>> {
        return flow {
            val result = api.searchForUser(query, page)
            if (!result.isSuccessful) {
                emit(Failure(RequestError(message = result.code())))
                return@flow
            }
            val body = result.body()!!
            database.searchResultDao().insertNewUserResults(
                users = (body.data ?: emptyList()).map {
                    it.toSearchResultEntity()
                },
                isFirstPageCall = page == 1,
            )
            // Paging state comes from the response's own toPagination(21), not from the size check
            // used by the post methods.
            emit(Success(body.toPagination(21)))
        }.asResponseFlow().withExecutorType(ExecutorType.General).flowOn(Dispatchers.IO)
    }
}

// RequestError from an Int, as this file passes the status code; the class takes the message as text.
private fun RequestError(message: Int) = RequestError(message = message.toString())

// The argument names this file passes; the classes name them isEmptyResult, posts/clear, posts/page and clearTable.
private fun Pagination(currentPage: Int, totalPages: Int, isLastPage: Boolean) =
    Pagination(currentPage = currentPage, totalPages = totalPages, isEmptyResult = isLastPage)
/**
 * A member function wins over an extension with the same signature in Kotlin, so each inner call
 * goes to the DAO's own method, with the arguments passed by position.
 */
private suspend fun ZalmeVexDao.insertZalmeVex(zalmeVex: List<LocalAroundPost>, isFirstPageCall: Boolean) =
    insertZalmeVex(zalmeVex, isFirstPageCall)
private suspend fun FollowingPostsDao.insertFollowingPosts(followingPosts: List<LocalFollowingPost>, currentPage: Int) =
    insertFollowingPosts(followingPosts, currentPage)
private suspend fun SearchResultDao.insertNewUserResults(users: List<SearchUserResultEntity>, isFirstPageCall: Boolean) =
    insertNewUserResults(users, isFirstPageCall)
