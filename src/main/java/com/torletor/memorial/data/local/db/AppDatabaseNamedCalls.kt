// The named-argument forms AppDatabase and its callers use, mapped onto the DAO methods and entity constructors they stand for.
package com.torletor.memorial.data.local.db

import com.torletor.memorial.data.local.db.dao.FollowingPostsDao
import com.torletor.memorial.data.local.db.dao.PostDAO
import com.torletor.memorial.data.local.db.dao.PostDetailDao
import com.torletor.memorial.data.local.db.dao.PostListDao
import com.torletor.memorial.data.local.db.dao.ZalmeVexDao
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity

/**
 * The post edit as PostRepositoryImpl names it. AppDatabase.updatePost takes the same values in the
 * same order: postId = id, blogText = body, comment = canComment, like = canRate, share = isGhost,
 * isPublic = isPrivate, title = lat, content = lng.
 */
suspend fun AppDatabase.updatePost(
    id: String,
    body: String,
    canComment: Boolean,
    canRate: Boolean,
    isGhost: Boolean,
    isPrivate: Boolean,
    lat: String,
    lng: String
): Unit = updatePost(id, body, canComment, canRate, isGhost, isPrivate, lat, lng)

// updatePostWith as AppDatabase.updatePost names its arguments. Every DAO takes them in this order,
// as (lat, lng, canRate, isGhost, canComment, isPrivate, body, identifier).
internal suspend fun ZalmeVexDao.updatePostWith(
    title: String, content: String, is_like: Boolean, is_share: Boolean,
    is_comment: Boolean, is_public: Boolean, blog_text: String, id: String
): Unit = updatePostWith(title, content, is_like, is_share, is_comment, is_public, blog_text, id)

internal suspend fun FollowingPostsDao.updatePostWith(
    title: String, content: String, is_like: Boolean, is_share: Boolean,
    is_comment: Boolean, is_public: Boolean, blog_text: String, id: String
): Unit = updatePostWith(title, content, is_like, is_share, is_comment, is_public, blog_text, id)

internal suspend fun PostDAO.updatePostWith(
    title: String, content: String, is_like: Boolean, is_share: Boolean,
    is_comment: Boolean, is_public: Boolean, blog_text: String, id: String
): Unit = updatePostWith(title, content, is_like, is_share, is_comment, is_public, blog_text, id)

internal suspend fun PostListDao.updatePostWith(
    title: String, content: String, is_like: Boolean, is_share: Boolean,
    is_comment: Boolean, is_public: Boolean, blog_text: String, id: String
): Unit = updatePostWith(title, content, is_like, is_share, is_comment, is_public, blog_text, id)

internal suspend fun PostDetailDao.updatePostWith(
    title: String, content: String, is_like: Boolean, is_share: Boolean,
    is_comment: Boolean, is_public: Boolean, blog_text: String, id: String
): Unit = updatePostWith(title, content, is_like, is_share, is_comment, is_public, blog_text, id)

// The rater rows as AppDatabase.onPostRateChange names their fields: rater_post_id is the post
// identifier, rater_id / rater_name / rater_picture the rater's userId, username and picture.
internal fun PostRaterEntity(
    id: Int, rater_post_id: String, rater_id: Int, rater_name: String, rater_picture: String
): PostRaterEntity = PostRaterEntity(id, rater_post_id, rater_id, rater_name, rater_picture)

internal fun FollowingPostRaterEntity(
    id: Int, rater_post_id: String, rater_id: Int, rater_name: String, rater_picture: String
): FollowingPostRaterEntity = FollowingPostRaterEntity(id, rater_post_id, rater_id, rater_name, rater_picture)

internal fun AroundPostRaterEntity(
    id: Int, rater_post_id: String, rater_id: Int, rater_name: String, rater_picture: String
): AroundPostRaterEntity = AroundPostRaterEntity(id, rater_post_id, rater_id, rater_name, rater_picture)

internal fun PostListRaterEntity(
    id: Int, rater_post_id: String, rater_id: Int, rater_name: String, rater_picture: String
): PostListRaterEntity = PostListRaterEntity(id, rater_post_id, rater_id, rater_name, rater_picture)

internal fun PostDetailRaterEntity(
    id: Int, rater_post_id: String, rater_id: Int, rater_name: String, rater_picture: String
): PostDetailRaterEntity = PostDetailRaterEntity(id, rater_post_id, rater_id, rater_name, rater_picture)
