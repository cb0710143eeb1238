/*
 * Wraps each moderation request to ReportApi in a cold Flow that emits one Response: Success with
 * mapped data when the HTTP call succeeds, otherwise Failure with a RequestError. Blocking a user
 * also deletes that user's cached posts and profile from AppDatabase, but only after the server
 * accepts the block. Each flow runs on Dispatchers.IO, and four of the five use retry(3), which
 * re-collects the whole flow on an exception.
 */
package com.torletor.memorial.data.repository

import app.network.api.ModerationApi
import app.util.ErrorCategory as ErrorType
import app.util.catchErrors
import app.util.retryErrors as retryOnFailure
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.mapper.toReportReasons
import com.torletor.memorial.data.mapper.toUserProfile
import com.torletor.memorial.data.remote.services.ReportApi
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.ReportReason
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

class ReportRepositoryImpl(
	private val reportApi: ReportApi,
	private val database: AppDatabase
) : ModerationApi {

	override suspend fun getPostReportReasons(): Flow<Response<List<ReportReason>>> =
		flow {
			val response = reportApi.getPostReportReasons()

			when (response.isSuccessful) {
				// A null body makes !! throw, and retry(3) treats that like any other exception,
				// repeating the request up to three more times.
				true -> emit(Success(response.body()!!.map { it.toReportReasons() }))
				false -> emit(Failure(RequestError()))
			}
		}.retry(3).flowOn(Dispatchers.IO)

	override suspend fun blockUser(userId: Int): Flow<Response<Unit>> = flow {

		val response = reportApi.blockUser(userId)

		if (!response.isSuccessful) {
			emit(Failure(RequestError()))
			// Ending the flow here means a rejected block leaves the local cache untouched.
			return@flow
		}

		// Drop the blocked user's cached posts and profile
		database.deletePostsFrom(userId)
		database.deleteUserInfo(userId)

		// If a deletion throws, retry(3) reruns the whole block, which calls reportApi.blockUser
		// again before the deletions.
		emit(Success(Unit))
	}.retry(3).flowOn(Dispatchers.IO)

	override suspend fun getBlockedUsersList(page: Int): Flow<Response<PaginatedContent<UserProfile>>> =
		flow {
			val response = reportApi.listOfBlockedUsers(page)
			if (response.isSuccessful) {
				// Null page numbers fall back to 0, and the helper at the end of the file maps
				// lastPage and items to totalPages and data.
				emit(
					Success(
						PaginatedContent(
							currentPage = response.body()!!.currentPage ?: 0,
							lastPage = response.body()!!.totalPages ?: 0,
							items = response.body()!!.data!!.map { it.toUserProfile() },
						)
					)
				)
			} else {
				emit(Failure(RequestError(response.errorBody()?.string()!!)))
			}
		}.catchErrors(ErrorType.General).retryOnFailure().flowOn(Dispatchers.IO)

	/**
	 * Unblocking only calls the API and does not change the local cache.
	 */
	suspend fun unBlockUser(userId: Int): Flow<Response<Unit>> = flow {
		val response = reportApi.unBlockUser(userId)

		if (response.isSuccessful) {
			emit(Success(Unit))
		} else {
			emit(Failure(RequestError()))
		}
	}.retry(3).flowOn(Dispatchers.IO)

	override suspend fun sendPostReport(reasonId: Int, identifier: String, description: String): Flow<Response<Unit>> =
		flow {
			val response = reportApi.reportPost(reasonId, identifier, description)

			when (response.isSuccessful) {
				true -> emit(Success(Unit))
				false -> emit(Failure(RequestError()))
			}
		}.retry(3).flowOn(Dispatchers.IO)
}

// The argument names this file passes; PaginatedContent names them totalPages and data.
private fun <T> PaginatedContent(currentPage: Int, lastPage: Int, items: List<T>) =
	PaginatedContent(currentPage = currentPage, totalPages = lastPage, data = items)
