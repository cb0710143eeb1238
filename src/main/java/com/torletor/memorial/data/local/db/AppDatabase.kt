/*
 * Keeps several Room-cached copies of the same posts and users in step by sending each change
 * through every DAO that holds a copy. Post changes go to postDao, followingPostsDao, zalmeVexDao,
 * postListDao and postDetailDao, while user changes go to postDao, searchResultDao and
 * contactsDao. Every helper is a plain sequence of suspend DAO calls and opens no transaction
 * itself, so unless a caller wraps it, an exception from one DAO stops the later calls while the
 * earlier writes stay.
 */
package com.torletor.memorial.data.local.db

import androidx.room.RoomDatabase
import com.torletor.memorial.data.local.db.dao.ZalmeVexDao
import com.torletor.memorial.data.local.db.dao.CommentsDAO
import com.torletor.memorial.data.local.db.dao.ContactsDao
import com.torletor.memorial.data.local.db.dao.FollowingPostsDao
import com.torletor.memorial.data.local.db.dao.NotificationDAO
import com.torletor.memorial.data.local.db.dao.PendingPostsDAO
import com.torletor.memorial.data.local.db.dao.PostDAO
import com.torletor.memorial.data.local.db.dao.PostDetailDao
import com.torletor.memorial.data.local.db.dao.PostListDao
import com.torletor.memorial.data.local.db.dao.SearchResultDao
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity
import com.torletor.memorial.domain.model.UserProfile

/**
 * Room supplies the concrete subclass and each DAO getter; the helper methods hold no state of
 * their own and only call those getters, with postDao reached from every one of them.
 */
abstract class AppDatabase: RoomDatabase(){

    abstract fun postDao(): PostDAO
    abstract fun followingPostsDao(): FollowingPostsDao
    abstract fun zalmeVexDao(): ZalmeVexDao
    abstract fun commentDao(): CommentsDAO
    abstract fun postListDao(): PostListDao
    abstract fun postDetailDao(): PostDetailDao
    abstract fun pendingPostDao(): PendingPostsDAO
    abstract fun notificationDao(): NotificationDAO
    abstract fun searchResultDao(): SearchResultDao
    abstract fun contactsDao(): ContactsDao

    /**
     * With isNew true, one rater row built from the user's id, username and picture is inserted
     * into each of the five post rater tables, each entity getting 0 as its first argument; with
     * false, rows matching the user id and post id are deleted from the same five tables. For
     * example, user 7 rating post p1 adds five rows, and un-rating later removes them.
     */
    suspend fun onPostRateChange(isNew: Boolean, postId: String, user: UserProfile){
        val userId = user.userId
        if (isNew) {
            postDao().insertPostRater(
                PostRaterEntity(
                    0,
                    rater_post_id = postId,
                    rater_id = user.userId,
                    rater_name = user.username,
                    rater_picture = user.profilePicture
                )
            )

            followingPostsDao().insertPostRater(
                FollowingPostRaterEntity(
                    0,
                    rater_post_id = postId,
                    rater_id = user.userId,
                    rater_name = user.username,
                    rater_picture = user.profilePicture
                )
            )

            zalmeVexDao().insertPostRater(
                AroundPostRaterEntity(
                    0,
                    rater_post_id = postId,
                    rater_id = user.userId,
                    rater_name = user.username,
                    rater_picture = user.profilePicture
                )
            )
            postListDao().insertPostRater(
                PostListRaterEntity(
                    0,
                    rater_post_id = postId,
                    rater_id = user.userId,
                    rater_name = user.username,
                    rater_picture = user.profilePicture
                )
            )
            postDetailDao().insertPostRater(
                PostDetailRaterEntity(
                    0,
                    rater_post_id = postId,
                    rater_id = user.userId,
                    rater_name = user.username,
                    rater_picture = user.profilePicture
                )
            )
        } else {
            // The delete branch needs only the two ids, so the user's name and picture are ignored
            // here.
            postDao().deletePostRate(userId, postId)
            followingPostsDao().deletePostRate(userId, postId)
            zalmeVexDao().deletePostRate(userId, postId)
            postListDao().deletePostRate(userId, postId)
            postDetailDao().deletePostRate(userId, postId)
        }
    }

    /**
     * Overwrites the same eight fields on the post with this id in all five post tables; named
     * arguments map comment, like and share onto is_comment, is_like and is_share, so the
     * parameter order can differ from each DAO's order.
     */
    suspend fun updatePost(
        postId: String,
        blogText: String,
        comment: Boolean,
        like: Boolean,
        share: Boolean,
        isPublic: Boolean,
        title: String,
        content: String
    ){
        zalmeVexDao().updatePostWith(
            title = title,
            content = content,
            is_like = like,
            is_share = share,
            is_comment = comment,
            is_public = isPublic,
            blog_text = blogText,
            id = postId
        )
        followingPostsDao().updatePostWith(
            title = title,
            content = content,
            is_like = like,
            is_share = share,
            is_comment = comment,
            is_public = isPublic,
            blog_text = blogText,
            id = postId
        )
        postDao().updatePostWith(
            title = title,
            content = content,
            is_like = like,
            is_share = share,
            is_comment = comment,
            is_public = isPublic,
            blog_text = blogText,
            id = postId
        )
        postListDao().updatePostWith(
            title = title,
            content = content,
            is_like = like,
            is_share = share,
            is_comment = comment,
            is_public = isPublic,
            blog_text = blogText,
            id = postId
        )
        postDetailDao().updatePostWith(
            title = title,
            content = content,
            is_like = like,
            is_share = share,
            is_comment = comment,
            is_public = isPublic,
            blog_text = blogText,
            id = postId
        )
    }

    /**
     * The four values are stored as given in all five post tables; nothing here derives rate from
     * rateCount or profileRate.
     */
    suspend fun updatePostRate(postId: String, rate: Float, rateCount: Int, profileRate: Int){
        zalmeVexDao().updatePostRate(postId, rate, rateCount, profileRate)

        followingPostsDao().updatePostRate(postId, rate, rateCount, profileRate)

        postDao().updatePostRate(postId, rate, rateCount, profileRate)

        postListDao().updatePostRate(postId, rate, rateCount, profileRate)

        postDetailDao().updatePostRate(postId, rate, rateCount, profileRate)
    }

    /**
     * Profile ratings reach only the three user-holding DAOs; the other four post DAOs are not
     * called.
     */
    suspend fun updateProfileRate(profileId: Int, rate: Float, stars: Int, ratingsCount: Int){
        postDao().updateProfileRate(profileId, rate, stars, ratingsCount)
        searchResultDao().updateProfileRate(profileId, rate, stars, ratingsCount)
        contactsDao().updateProfileRate(profileId, rate, stars, ratingsCount)
    }

    /**
     * The follower count is read only from postDao's copy of the user, so if that row is missing
     * nothing is updated anywhere, even when searchResultDao or contactsDao hold the user.
     */
    suspend fun changeFollowState(profileId: Int, isFollowed: Boolean){
        postDao().getUser(profileId)?.also {
            var currFollowers = it.followers
            // Worked numbers: 10 followers with isFollowed true becomes 11, with false becomes 9,
            // and 0 with false stays 0 because of the guard below. The stored follow flag is not
            // compared first, so each call shifts the count by one.
            if (isFollowed)
                currFollowers++
            else if (currFollowers > 0)
                currFollowers--
            postDao().updateUserFollowState(currFollowers, isFollowed, profileId)
            searchResultDao().updateUserFollowState(currFollowers, isFollowed, profileId)
            contactsDao().updateUserFollowState(currFollowers, isFollowed, profileId)
        }
    }

    /**
     * Removes the post by id from the five post tables; rater rows are not addressed here by any
     * separate call.
     */
    suspend fun deletePost(postId: String){
        zalmeVexDao().deletePost(postId)
        followingPostsDao().deletePost(postId)
        postDao().deletePost(postId)
        postListDao().deletePost(postId)
        postDetailDao().deletePost(postId)
    }

    /**
     * Removes the profile's posts from the five post tables by profile id; the user rows
     * themselves stay until deleteUserInfo runs.
     */
    suspend fun deletePostsFrom(profileId: Int){
        postDao().deleteUserPostsWithMedias(profileId)
        zalmeVexDao().deleteUserPostsWithMedias(profileId)
        followingPostsDao().deleteUserPostsWithMedias(profileId)
        postListDao().deleteUserPostsWithMedias(profileId)
        postDetailDao().deleteUserPostsWithMedias(profileId)
    }

    /**
     * Removes the user from the three user tables only; posts by that profile stay unless
     * deletePostsFrom is also called.
     */
    suspend fun deleteUserInfo(profileId: Int){
        postDao().deleteUser(profileId)
        searchResultDao().deleteUser(profileId)
        contactsDao().deleteUser(profileId)
    }

    /**
     * Clears six tables through five DAOs; followingPostsDao, postDetailDao, pendingPostDao and
     * contactsDao are not called, so their rows survive this call.
     */
    suspend fun clearForNewVersion(){
        postDao().clearTable()
        commentDao().clearComments()
        notificationDao().clearTable()
        zalmeVexDao().clearAroundMedias()
        postListDao().clearTable()
        searchResultDao().clearUsersTable()
    }

    /**
     * Writes the given points value unchanged to the user with this id in all three user tables.
     */
    suspend fun updateUserPoints(id: Int, points: Int){
        postDao().updateUserPoints(id, points)
        searchResultDao().updateUserPoints(id, points)
        contactsDao().updateUserPoints(id, points)
    }

    /**
     * Copies the same eight profile fields into all three user tables, keyed by user.userId.
     */
    suspend fun updateUser(user: UserProfile){
        postDao().updateUser(
            user.userId,
            user.nickname,
            user.username,
            user.profilePicture,
            user.followers,
            user.followings,
            user.posts,
            user.isFollowed
        )
        searchResultDao().updateUser(
            user.userId,
            user.nickname,
            user.username,
            user.profilePicture,
            user.followers,
            user.followings,
            user.posts,
            user.isFollowed
        )
        // Only contactsDao also takes imBlocked and isBlocked, so the block state is kept in the
        // contacts copy alone.
        contactsDao().updateUser(
            user.userId,
            user.nickname,
            user.username,
            user.profilePicture,
            user.followers,
            user.followings,
            user.posts,
            user.isFollowed,
            user.imBlocked,
            user.isBlocked
        )
    }

    /**
     * Stores the given post count as is in the three user tables; it is not counted from the rows
     * in any post table.
     */
    suspend fun updateUserPosts(id: Int, posts: Int){
        postDao().updateUserPosts(id, posts)
        searchResultDao().updateUserPosts(id, posts)
        contactsDao().updateUserPosts(id, posts)
    }
}
