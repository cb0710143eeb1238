/*
 * Implements the post operations of PostApi2 by calling the remote PostApi and keeping the local
 * database and the datastores in step with the server. Each remote operation builds a cold flow
 * that makes one API call. If the call fails, the flow emits Failure with a resource id derived
 * from the status code or with a parsed JSON message. If it succeeds, the flow emits Success and
 * updates local tables, counters or settings. The non-suspending getters expose database flows
 * mapped to domain models, so screens observe the cache that the remote operations write. Every
 * flow runs upstream on Dispatchers.IO through flowOn, and most also pass through safeFlow and
 * withCategory, applied in differing order.
 */
package com.torletor.memorial.data.repository

import app.util.catchErrors as safeFlow
import app.util.retryErrors as withCategory
import app.location.tracking.LocationTracker
import app.network.api.PostApi2
import app.util.ErrorCategory
import app.ui.createLocation
import app.util.CoroutineUtils.Companion.getJsonMessage
import app.util.CoroutineUtils.Companion.messageResIdForStatus
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.local.db.updatePost
import com.torletor.memorial.data.mapper.toComment
import com.torletor.memorial.data.mapper.toEntity
import com.torletor.memorial.data.mapper.toLocalEntity
import com.torletor.memorial.data.mapper.toLocalPostDetailItem
import com.torletor.memorial.data.mapper.toLocalPostListItem
import com.torletor.memorial.data.mapper.toNearest
import com.torletor.memorial.data.mapper.toPagination
import com.torletor.memorial.data.mapper.toPaginatedContent
import com.torletor.memorial.data.mapper.toPost
import com.torletor.memorial.data.mapper.toPostRater
import com.torletor.memorial.data.mapper.toRatePost
import com.torletor.memorial.data.remote.services.PostApi
import com.torletor.memorial.domain.model.Comment
import com.torletor.memorial.domain.model.Nearest
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.PostRater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.torletor.memorial.data.local.db.dao.CommentsDAO
import com.torletor.memorial.data.local.db.postitem.LocalComment
import com.torletor.memorial.domain.model.UserProfile

/**
 * Holds no mutable state of its own. The shared state lives in database, userInfoDatastore and
 * appSettingDatastore, which several methods read and then write, such as the posts counter.
 * locationHelper is read only to decide whether the nearest list needs a refresh.
 */
internal class PostRepositoryImpl(
    private val api: PostApi,
    private val database: AppDatabase,
    private val locationHelper: LocationTracker,
    private val userInfoDatastore: UserInfoDatastore,
    private val appSettingDatastore: AppSettingDatastore,
) : PostApi2 {
    /**
     * Reads the price from the success body, and a null body throws inside the flow. On failure
     * the error body text is parsed with getJsonMessage into a message rather than a resource id,
     * and a null error body throws. Unlike most methods here, withCategory is applied before
     * safeFlow.
     */
    override suspend fun canPostFromGallery(): Flow<Response<Int>> = flow<Response<Int>> {
        val res = api.canPostFromGallery()
        if (res.isSuccessful) {
            val price = res.body()!!.price
            emit(Success(price))
        } else {
            val error = res.errorBody()?.string()!!.getJsonMessage()
            emit(Failure(RequestError(error)))
        }
    }.withCategory(ErrorCategory.General)
        .safeFlow()
        .flowOn(Dispatchers.IO)


    /**
     * Empties the table behind getPostListFlow.
     */
    override suspend fun clearPostListTable() = database.postListDao().clearTable()

    /**
     * The local row is deleted only after the server accepts, so a failed call leaves the cached
     * comment in place for getCommentsFlow.
     */
    override suspend fun deleteComment(identifier: String, commentId: Int): Flow<Response<Unit>> = flow<Response<Unit>> {
        val res = api.deletePostComment(identifier, commentId)
        if (res.isSuccessful.not()) {
            emit(Failure(RequestError(errorRes = messageResIdForStatus(res.code()))))
            return@flow
        }
        database.commentDao().deleteComment(identifier, commentId)
        emit(Success(Unit))
    }
        .safeFlow()
        .withCategory(ErrorCategory.General)
        .flowOn(Dispatchers.IO)

    /**
     * lat and lng are the post's coordinates, and they are used only to decide whether the nearest
     * list should refresh.
     */
    override suspend fun deletePost(identifier: String, lat: String, lng: String): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.deletePost(identifier)
            if (res.isSuccessful.not()) {
                emit(Failure(RequestError(errorRes = messageResIdForStatus(res.code()))))
                return@flow
            }
            // Success is emitted before the local cleanup, so the cleanup runs only if the
            // collector keeps collecting after the first value. A collector that cancels on
            // Success skips it.
            emit(Success(Unit))
            val userId = userInfoDatastore.userId.first()
            database.deletePost(postId = identifier)
            var posts = userInfoDatastore.posts.first()
            // The counter never goes below zero: 3 becomes 2, and 0 stays 0. The same value goes
            // to the datastore and to the user's row so both agree.
            posts = if (posts > 0) posts - 1 else posts
            userInfoDatastore.setPosts(posts)
            database.updateUserPosts(userId = userId, posts = posts)
            updateNearestBasedOnLocation(lat, lng)
        }.safeFlow()
            .withCategory(ErrorCategory.General)
            .flowOn(Dispatchers.IO)

    /**
     * On failure this method uses a fixed message resource instead of the status-derived one used
     * elsewhere.
     */
    override suspend fun deletePostRate(identifier: String): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.deletePostRate(identifier)
            if (res.isSuccessful.not()) {
                // string resource id of the error message
                emit(Failure(RequestError(errorRes = 2131951838)))
                return@flow
            }
            // The body carries the post's new totals and the author's profile totals. It is mapped
            // before Success, so a missing body fails before any success is reported.
            val dto = res.body()!!.toRatePost()
            emit(Success(Unit))
            database.updatePostRate(identifier, dto.postTotalRate, dto.postRatesCount, dto.postRate)
            // Ghost posts leave the author's profile rate untouched.
            if (dto.isGhost.not()) {
                database.updateProfileRate(
                    dto.userId,
                    dto.profileTotalRate,
                    dto.profileTotalRaters,
                    dto.profileRate
                )
            }
            // Passes isNew = false through the helper at the bottom, while ratePost passes true
            // for the same call.
            val curUser = userInfoDatastore.userProfile.first()
            database.onPostRateChange(
                isFromProfile = false,
                postId = identifier,
                profile = curUser
            )
        }.safeFlow()
            .withCategory(ErrorCategory.General)
            .flowOn(Dispatchers.IO)

    override suspend fun editPost(
        identifier: String,
        body: String,
        canComment: Boolean,
        canRate: Boolean,
        isGhost: Boolean,
        isPrivate: Boolean,
        showOnlyInMap: Boolean,
        lat: String,
        lng: String
    ): Flow<Response<Unit>> = flow<Response<Unit>> {
        val res = api.editPost(
            identifier,
            body,
            canComment,
            canRate,
            isGhost,
            isPrivate,
            showOnlyInMap,
            lat,
            lng
        )
        if (res.isSuccessful.not()) {
            emit(Failure(RequestError(errorRes = messageResIdForStatus(res.code()))))
            return@flow
        }
        // The cached post is updated with the values just sent rather than re-read from the
        // server.
        emit(Success(Unit))
        database.updatePost(
            id = identifier,
            body = body,
            canComment = canComment,
            canRate = canRate,
            isGhost = isGhost,
            isPrivate = isPrivate,
            lat = lat,
            lng = lng
        )
    }
        .safeFlow()
        .withCategory(ErrorCategory.General)
        .flowOn(Dispatchers.IO)

    /**
     * Each database emission is mapped element by element to Post. flowOn puts the upstream
     * collection and the mapping on Dispatchers.IO instead of the collector's dispatcher.
     */
    override fun getZalmeVexFlow(): Flow<List<Post>> = database.zalmeVexDao().zalmeVexFlow()
        .map { list -> list.map { it.toPost() } }
        .flowOn(Dispatchers.IO)


    /**
     * Carries the rows that deleteComment, getPostComments and sendNewComment write for this post.
     */
    override fun getCommentsFlow(identifier: String): Flow<List<Comment>> =
        database.commentDao().getPostComments(identifier)
            .map { list -> list.map { it.toComment() } }
            .flowOn(Dispatchers.IO)


    override fun getFollowingsPostsFlow(): Flow<List<Post>> =
        database.followingPostsDao().followingPostsFlow()
            .map { list -> list.map { it.toPost() } }
            .flowOn(Dispatchers.IO)


    /**
     * Returns the mapped result without caching it, and tags errors with
     * ErrorCategory.NearestPosts rather than General.
     */
    override suspend fun getNearest(lat: Double, lng: Double): Flow<Response<Nearest>> =
        flow<Response<Nearest>> {
            val ret = api.getNearest(lat, lng)
            if (ret.isSuccessful) {
                emit(
                    Success(ret.body()!!.toNearest())
                )
            } else {
                emit(
                    Failure(
                        RequestError(
                            errorRes = messageResIdForStatus(ret.code())
                        )
                    )
                )
            }
        }.safeFlow()
            .withCategory(ErrorCategory.NearestPosts)
            .flowOn(Dispatchers.IO)


    override suspend fun getPostComments(identifier: String, page: Int): Flow<Response<Pagination>> =
        flow<Response<Pagination>> {
            val ret = api.getPostComments(identifier, page)
            if (ret.isSuccessful.not()) {
                emit(Failure(RequestError(errorRes = messageResIdForStatus(ret.code()))))
                return@flow
            }
            val res = ret.body()!!
            // Success is emitted before caching, so, as in deletePost, the insert runs only if
            // collection continues. Page 1 clears the post's cached comments before inserting, so
            // a refresh replaces them, while page 2 and later pages append. A null data list
            // throws only after Success has already been emitted.
            emit(Success(res.toPagination(21)))
            database.commentDao().insertComments(identifier,
                res.data!!.map { it.toLocalEntity() },
                clearTable = page == 1
            )
        }.safeFlow()
            .withCategory(ErrorCategory.General)
            .flowOn(Dispatchers.IO)


    override suspend fun getPostDetail(identifier: String): Flow<Response<Post>> =
        flow<Response<Post>> {
            val ret = api.getPostDetail(identifier)
            if (ret.isSuccessful.not()) {
                // A 404 gets its own message resource, and every other status goes through
                // messageResIdForStatus.
                when (ret.code()) {
                    // string resource id of the error message
                    404 -> emit(Failure(RequestError(errorRes = 2131952090)))
                    else -> emit(Failure(RequestError(errorRes = messageResIdForStatus(ret.code()))))

                }
                return@flow
            }
            val data = ret.body()!!.toPost()
            emit(Success(data))
            // The body is mapped twice: once to the domain Post for the caller and once to the
            // local detail row that getPostFlow observes.
            val localPostItem = ret.body()!!.toLocalPostDetailItem()
            database.postDetailDao().insertPost(localPostItem)
        }.safeFlow().withCategory(ErrorCategory.PostDetail).flowOn(Dispatchers.IO)


    /**
     * Emits null while no detail row exists for postId, for example before getPostDetail succeeds.
     */
    override suspend fun getPostFlow(postId: String): Flow<Post?> =
        database.postDetailDao().getPostFlow(postId)
            .map { it?.toPost() }
            .flowOn(Dispatchers.IO)

    override fun getPostListFlow(): Flow<List<Post>> = database.postListDao().postListFlow()
        .map { list -> list.map { it.toPost() } }
        .flowOn(Dispatchers.IO)

    override suspend fun getPostRatersList(
        identifier: String,
        page: Int
    ): Flow<Response<PaginatedContent<PostRater>>> =
        flow<Response<PaginatedContent<PostRater>>> {
            val ret = api.getPostRaters(identifier)
            if (ret.isSuccessful) {
                // The content is built from the body's paging fields plus its data list mapped to
                // PostRater, and a null data list throws inside the flow.
                val res = ret.body()!!.toPaginatedContent(
                    ret.body()!!.data!!.map { it.toPostRater() }
                )
                emit(
                    Success(res)
                )
            } else {
                // The failure carries the server's JSON message text rather than a resource id,
                // and a null error body throws. As in canPostFromGallery, withCategory comes
                // before safeFlow here.
                val error = ret.errorBody()?.string()!!.getJsonMessage()
                emit(
                    Failure(
                        RequestError(
                            errorMessage = error
                        )
                    )
                )
            }
        }.withCategory(ErrorCategory.General)
            .safeFlow()
            .flowOn(Dispatchers.IO)


    override suspend fun getPostsDetail(identifiers: String): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            // identifiers is passed to the API as one string.
            val ret = api.getPostsDetail(identifiers)
            if (ret.isSuccessful.not()) {
                emit(Failure(RequestError(errorRes = messageResIdForStatus(ret.code()))))
                return@flow
            }
            val data = ret.body()!!
            // An empty result is reported as Failure with the same message resource as the 404
            // case in getPostDetail.
            if (data.isEmpty()) {
                // string resource id of the error message
                emit(Failure(RequestError(errorRes = 2131952090)))
                return@flow
            }
            // Unlike most methods here, rows are inserted before Success is emitted, so the list
            // table is already filled when collectors see Success.
            database.postListDao().insertPostLists(data.map { it.toLocalPostListItem() })
            emit(Success(Unit))
        }.safeFlow().withCategory(ErrorCategory.PostList).flowOn(Dispatchers.IO)


    /**
     * Observes the cached posts that the DAO returns for userId, mapped to Post.
     */
    override fun getPostsFlow(userId: Int): Flow<List<Post>> =
        database.postDao().getPostsFlow(userId)
            .map { list -> list.map { it.toPost() } }
            .flowOn(Dispatchers.IO)


    override suspend fun newPost(
        image: String,
        body: String,
        lat: String,
        lng: String,
        canComment: Boolean,
        canRate: Boolean,
        isGhost: Boolean,
        isPrivate: Boolean,
        showOnlyInMap: Boolean,
        username: String,
        type: String
    ): Flow<Response<Unit>> = flow<Response<Unit>> {
        // The match is exact and case-sensitive: only "DCIM" gives true, and any other type,
        // including "dcim", sends false.
        val fromDCIM = type == "DCIM"
        val res = api.newPost(
            image,
            body,
            lat,
            lng,
            canComment,
            canRate,
            isGhost,
            isPrivate,
            showOnlyInMap,
            username,
            fromDCIM
        )
        if (res.isSuccessful.not()) {
            emit(Failure(RequestError(errorRes = messageResIdForStatus((res.code())))))
            return@flow
        }
        emit(Success(Unit))
        val userId = userInfoDatastore.userId.first()
        // Increments the stored count with no upper bound: 4 becomes 5, which is written to both
        // the datastore and the user row.
        val posts = userInfoDatastore.posts.first() + 1
        userInfoDatastore.setPosts(posts = posts)
        database.updateUserPosts(userId = userId, posts = posts)
        // As in deletePost, the steps after Success run only if the collector keeps collecting.
        updateNearestBasedOnLocation(lat, lng)
    }.safeFlow()
        .withCategory(ErrorCategory.General)
        .flowOn(Dispatchers.IO)

    /**
     * Follows the same path as deletePostRate, except that failures use the status-derived
     * resource and onPostRateChange receives isNew = true. rate and identifier are passed to the
     * API in the opposite order from this method's parameters.
     */
    override suspend fun ratePost(rate: Int, identifier: String): Flow<Response<Unit>> =
        flow<Response<Unit>> {
            val res = api.ratePost(identifier, rate)
            if (res.isSuccessful.not()) {
                emit(Failure(RequestError(errorRes = messageResIdForStatus(res.code()))))
                return@flow
            }
            val dto = res.body()!!.toRatePost()
            emit(Success(Unit))
            database.updatePostRate(identifier, dto.postTotalRate, dto.postRatesCount, dto.postRate)
            if (dto.isGhost.not()) {
                database.updateProfileRate(
                    dto.userId,
                    dto.profileTotalRate,
                    dto.profileTotalRaters,
                    dto.profileRate
                )
            }
            val curUser = userInfoDatastore.userProfile.first()
            database.onPostRateChange(
                isFromProfile = true,
                postId = identifier,
                profile = curUser
            )
        }.safeFlow().withCategory(ErrorCategory.General).flowOn(Dispatchers.IO)


    override suspend fun sendNewComment(
        identifier: String,
        comment: String
    ): Flow<Response<Comment>> = flow<Response<Comment>> {
        val res = api.newPostComment(identifier, comment)
        if (res.isSuccessful.not()) {
            emit(Failure(RequestError(errorRes = messageResIdForStatus(res.code()))))
            return@flow
        }
        val dto = res.body()!!
        val newComment = dto.toComment()
        // The new comment is cached before Success with clear set to false, so existing cached
        // comments stay. The emitted Comment and the cached row both come from the same body.
        database.commentDao().insertComments(identifier, listOf(dto.toLocalEntity()), false)
        emit(Success(newComment))
    }
        .safeFlow()
        .withCategory(ErrorCategory.General)
        .flowOn(Dispatchers.IO)

    private suspend fun updateNearestBasedOnLocation(lat: String, lng: String) {
        val curLoc = locationHelper.lastLocation ?: return
        val newLoc = createLocation(lat.toDouble(), lng.toDouble())
        val distance = newLoc.distanceTo(curLoc)
        if (distance < 5000.0F) appSettingDatastore.setShouldRefreshNearest(shouldRefreshNearest = true)
    }
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(errorRes: Int?) = RequestError(messageId = errorRes)
private fun RequestError(errorMessage: String?) = RequestError(message = errorMessage)

// The argument names this file passes to the database and settings calls.
private suspend fun AppDatabase.updateUserPosts(userId: Int, posts: Int) = updateUserPosts(id = userId, posts = posts)
/**
 * isFromProfile is forwarded as isNew, so ratePost marks the change as new and deletePostRate does
 * not.
 */
private suspend fun AppDatabase.onPostRateChange(isFromProfile: Boolean, postId: String, profile: UserProfile) =
    onPostRateChange(isNew = isFromProfile, postId = postId, user = profile)
private suspend fun CommentsDAO.insertComments(postId: String, comments: List<LocalComment>, clearTable: Boolean) =
    insertComments(postId, comments, clear = clearTable)
private suspend fun AppSettingDatastore.setShouldRefreshNearest(shouldRefreshNearest: Boolean) =
    setShouldRefreshNearest(refresh = shouldRefreshNearest)
