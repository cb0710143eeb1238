/*
 * Reads and writes the local Room tables for posts, their medias and raters, and user profiles.
 * Post reads return LocalPost relation objects, so they run under @Transaction, and the Flow
 * variants emit again when the queried tables change. Default methods combine the generated calls:
 * insertUserPosts may first call deleteUserPostsWithMedias, then writes each post before its
 * medias, raters and user, all in one transaction. The upsert helpers look for an existing row
 * before choosing between an update and an insert.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity
import com.torletor.memorial.data.local.db.postitem.LocalPost
import kotlinx.coroutines.flow.Flow

@Dao
interface PostDAO {

    /**
     * Blocking twin of getAllPosts with the same query; as a non-suspend Room query it must not be
     * called on the main thread.
     */
    @Transaction
    @Query("SELECT * FROM posts WHERE postedBy_user = :userId")
    fun getPostsList(userId: Int): List<LocalPost>

    @Transaction
    @Query("SELECT * FROM posts WHERE postedBy_user = :userId")
    suspend fun getAllPosts(userId: Int): List<LocalPost>


    /**
     * Emits null while no post has this identifier.
     */
    @Transaction
    @Query("SELECT * FROM posts WHERE post_identifier = :identifier")
    fun getPostFlow(identifier: String): Flow<LocalPost?>
    @Transaction
    @Query("SELECT * FROM posts WHERE postedBy_user = :userId")
    fun getPostsFlow(userId: Int): Flow<List<LocalPost>>


    /**
     * Emits null while no profile row has this userId.
     */
    @Transaction
    @Query("SELECT * FROM profile WHERE userId = :userId")
    fun getUserProfileFlow(userId: Int): Flow<UserEntity?>

    /**
     * Overwrites the flags, text_title (from text) and link of the post matched by identifier; the
     * rating columns are untouched.
     */
    @Query("""
        UPDATE posts 
        SET post_identifier =:identifier,
        is_public = :isPublic, 
        is_pinned = :isPinned,
        is_hidden = :isHidden,
        isLocked = :isLocked,
        text_title = :text,
        link =:link
        WHERE post_identifier = :identifier
    """)
    suspend fun updatePostWith(identifier: String, title:String,isPublic: Boolean, isPinned: Boolean, isHidden: Boolean,isLocked: Boolean,  text:String,link:String)

    @Query("""
        UPDATE posts 
        SET post_identifier =:identifier,
        is_public = :isPublic, 
        is_pinned = :isPinned,
        is_hidden = :isHidden,
        text_title = :text
        WHERE post_identifier = :identifier
    """)
    suspend fun updatePost(identifier: String, isPublic: Boolean, isPinned: Boolean, isHidden: Boolean, text:String)

    /**
     * Stores the given rating figures as they are, with no arithmetic against the current row.
     */
    @Query("""
        UPDATE posts 
        SET rate = :rate, 
        raters_count = :raterCount, 
        rate_count = :rateCount
        WHERE post_identifier = :identifier
    """)
    suspend fun updatePostRate(identifier: String, rate: Float, raterCount: Int, rateCount: Int)

    @Query("""
        UPDATE profile 
        SET rate = :rate, 
        raters_count = :raterCount, 
        rate_count = :rateCount
        WHERE userId = :userId
    """)
    suspend fun updateProfileRate(userId: Int, rate: Float, raterCount: Int, rateCount: Int)

    @Query("DELETE FROM posts WHERE post_identifier = :identifier")
    suspend fun deletePost(identifier: String)
    /**
     * Followers moves by one per call in the direction of followed: from 10 it becomes 11 with
     * followed = true and 9 with false. Room binds the Boolean as 1 or 0, which the CASE compares
     * against, so calling twice with the same flag changes the count twice.
     */
    @Query("""
        UPDATE profile 
        SET is_followed = :followed,
            followers = CASE WHEN :followed = 1 THEN followers + 1 ELSE followers - 1 END
        WHERE userId = :userId
    """)
    suspend fun updateUserFollowState(userId: Int, followed: Boolean ,followers: Int)

    /**
     * Both SET expressions read the row as it was before the update, so the divisor is the old
     * rate_count plus one: with rate 4, rate_count 1 and a rate argument of 5, the row gets rate
     * (5 + 4) / 2 and rate_count 2.
     */
    @Query("""
        UPDATE profile 
        SET rate_count = rate_count + 1,
            rate = (:rate + rate) / (rate_count + 1)
        WHERE userId = :userId
    """)
    suspend fun updateUserPoints(userId:Int,rate:Int)

    /**
     * Adds one to the stored posts count on each call.
     */
    @Query("""
        UPDATE profile 
        SET posts = posts + 1
        WHERE userId = :userId
    """)
    suspend fun updateUserPosts(userId:Int,posts:Int)
    @Query("DELETE FROM medias WHERE identifier = :identifier AND postedBy_post = :userId")
    suspend fun deletePostRate(userId:Int,identifier: String)

    @Delete
    suspend fun deletePostItem(post: PostEntity)

    /**
     * Because of the inner join, posts are counted only while a profile row for userId exists;
     * without one the result is 0.
     */
    @Query("""
        SELECT COUNT(*) FROM posts 
        INNER JOIN profile ON posts.postedBy_user = profile.userId 
        WHERE posts.postedBy_user = :userId
    """)
    suspend fun getPostsCount(userId: Int): Int

    @Transaction
    suspend fun deleteUserPostsWithMedias(userId: Int) {
        // First get all posts for the user
        val posts = getAllPosts(userId)

        // Delete each post's medias, then the post itself
        posts.forEach { postItem ->
            deleteMedias(postItem.medias)
            // Medias go before their post; rater rows of these posts are not deleted here.
            deletePostItem(postItem.post)
        }
    }
    @Delete
    suspend fun deleteMedias(medias: List<MediaEntity>)
    /**
     * When shouldClearTable is true, the deletion runs inside this same transaction, so a failing
     * insert also rolls back the removal of the old posts.
     */
    @Transaction
    suspend fun insertUserPosts(posts: List<LocalPost>, userId: Int, shouldClearTable: Boolean) {
        // Clear table if requested
        if (shouldClearTable) {
            deleteUserPostsWithMedias(userId)
        }

        // Insert all posts with their relations
        posts.forEach { postItem ->
            insertPost(postItem.post)
            // Medias and raters use REPLACE, so rows with an existing key are overwritten, while
            // insertUser uses Room's default conflict strategy.
            insertMedias(postItem.medias)
            insertRaters(postItem.raters)
            insertUser(postItem.user)
        }
    }


    /**
     * Drops the rater silently when its post is not stored; the existence check and the insert are
     * separate statements with no wrapping transaction.
     */
    suspend fun insertPostRater(rater: PostRaterEntity) {
        if (isPostExist(rater.identifier)) {
            insertRaters(listOf(rater))
        }
    }


    @Query("SELECT EXISTS(SELECT 1 FROM posts WHERE post_identifier = :identifier)")
    suspend fun isPostExist(identifier: String): Boolean


    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPost(post: PostEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedias(medias: List<MediaEntity>)

    /**
     * Inserts only medias whose identifier is not yet stored; existing medias are left as they
     * are, not updated. An empty list does nothing.
     */
    suspend fun upsertMedias(medias: List<MediaEntity>) {
        medias.forEach { media ->
            if (!isMediaExist(media.identifier)) {
                insertMedia(media)
            }
        }
    }

    @Query("SELECT EXISTS(SELECT 1 FROM medias WHERE identifier = :identifier)")
    suspend fun isMediaExist(identifier: String): Boolean

    /**
     * Uses Room's default ABORT strategy, which is why upsertMedias checks isMediaExist first.
     */
    @Insert
    suspend fun insertMedia(media: MediaEntity)
    /**
     * Removes only the profile row; the user's posts stay.
     */
    @Query("DELETE FROM profile WHERE userId = :userId")
    suspend fun deleteUser(userId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRaters(raters: List<PostRaterEntity>)

    /**
     * Applies upsertUser's rule to each element, one lookup per user, with no wrapping
     * transaction.
     */
    suspend fun upsertUsers(user: List<UserEntity>) {
        user.forEach { postItem ->
            val existing = getUser(postItem.userId)
            if (existing != null) {
                updateUser(
                    postItem.userId,
                    postItem.nickname,
                    postItem.username,
                    postItem.profilePicture,
                    postItem.followers,
                    postItem.followings,
                    postItem.posts,
                    postItem.isFollowed
                )
            } else {
                insertUser(postItem)
            }
        }
    }

    suspend fun upsertUser(user: UserEntity) {
        // updateUser leaves rate, raters_count and rate_count alone, so an existing profile keeps
        // its rating figures, while a missing one is inserted whole.
        val existing = getUser(user.userId)
        if (existing != null) {
            updateUser(
                user.userId,
                user.nickname,
                user.username,
                user.profilePicture,
                user.followers,
                user.followings,
                user.posts,
                user.isFollowed
            )
        } else {
            insertUser(user)
        }
    }

    @Insert
    suspend fun insertUser(user: UserEntity)

    @Query("""
        UPDATE profile SET 
        nickname = :nickname, 
        username = :username, 
        profilePicture = :profilePicture, 
        followers = :followers, 
        followings = :followings, 
        posts = :posts,
        is_followed = :isFollowed
        WHERE userId = :userId
    """)
    suspend fun updateUser(
        userId: Int,
        nickname: String,
        username: String,
        profilePicture: String?,
        followers: Int,
        followings: Int,
        posts: Int,
        isFollowed: Boolean
    )
    /**
     * Returns null when no profile row has this userId, which is how upsertUser and upsertUsers
     * choose an insert over an update.
     */
    @Query("SELECT * FROM profile WHERE userId = :userId")
    suspend fun getUser(userId: Int): UserEntity?
    @Query("DELETE FROM posts")
    suspend fun clearTable()

}
