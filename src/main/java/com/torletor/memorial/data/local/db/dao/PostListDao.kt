/*
 * Room DAO for a local cache of posts, each joined with its author, media and raters. Reads come
 * as a Flow over every post or as a one-shot list for one user. insertPostLists rebuilds the
 * cache: it empties posts and media, resets their id counters, then inserts each item's post,
 * media, raters and user. The @Transaction default methods group several DAO calls, so a failure
 * part way rolls them all back. Single-row UPDATE and DELETE queries find posts by their
 * identifier string.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity
import com.torletor.memorial.data.local.db.postitem.LocalPostListItem
import kotlinx.coroutines.flow.Flow

@Dao
interface PostListDao {

    @Transaction
    @Query ("""
        SELECT post.*, pUser.* FROM post_list post
        INNER JOIN user pUser ON post.userId = pUser.id
    """)
    /**
     * Room emits a new list each time the tables behind this query change.
     */
    fun postListFlow(): Flow<List<LocalPostListItem>>
    @Transaction
    @Query ("""
        SELECT post.*, pUser.* FROM post_list post
        INNER JOIN user pUser ON post.userId = pUser.id
        WHERE post.userId = :userId
    """)
    /**
     * A one-shot, non-suspending read; deleteUserPostsWithMedias runs it inside its own
     * transaction.
     */
    fun getAllPosts(userId: Int): List<LocalPostListItem>
    /**
     * REPLACE overwrites a row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostListItem(post: PostListEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostListMedias(medias: List<PostListMediaEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostListRaters(raters: List<PostListRaterEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)
    @Delete
    suspend fun deleteMedias(medias: List<PostListMediaEntity>)
    @Query ("DELETE FROM post_list WHERE identifier = :postId")
    suspend fun deletePost(postId: String)
    @Query ("DELETE FROM post_list_rater WHERE postId = :postId AND rater = :userId")
    suspend fun deletePostRate(userId: Int, postId: String)
    @Query ("DELETE FROM post_list")
    suspend fun clearTable()
    @Query ("DELETE FROM post_list_media")
    suspend fun clearMedias()
    // Resets the AUTOINCREMENT counters of the cleared tables
    @Query ("DELETE FROM sqlite_sequence WHERE sqlite_sequence.name = 'post_list'")
    suspend fun resetPostId()
    @Query ("DELETE FROM sqlite_sequence WHERE sqlite_sequence.name = 'post_list_media'")
    suspend fun resetMediaId()
    /**
     * Emptying both tables and clearing their sqlite_sequence rows makes the next AUTOINCREMENT id
     * start again at 1.
     */
    @Transaction
    suspend fun resetTable() {
        clearTable()
        resetPostId()
        clearMedias()
        resetMediaId()
    }
    @Transaction
    suspend fun insertPostLists(list: List<LocalPostListItem>) {
        // The old rows are cleared first, so the cache holds only the given list; an empty list
        // leaves posts and media empty.
        resetTable()
        list.forEach { item ->
            insertPostListItem(item.post)
            insertPostListMedias(item.medias)
            insertPostListRaters(item.raters)
            // An author with several posts is written once per post, and the last write wins.
            insertUser(item.user)
        }
    }
    @Transaction
    suspend fun insertPostRater(rater: PostListRaterEntity) {
        // A rater is stored only if its post is already cached; otherwise nothing happens.
        if (isPostExist(rater.identifier)) {
            insertPostListRaters(listOf(rater))
        }
    }
    @Query ("""
       SELECT EXISTS (SELECT 1 FROM post_list WHERE identifier=:postId)
    """)
    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    suspend fun isPostExist(postId: String): Boolean
    @Query ("""
       UPDATE post_list
       SET title=:title, shareLink=:link, `public`=:isPublic, inDeletion=:isDeleted,
           isEdited=:isEdited, content=:text, coverId=:coverId
       WHERE identifier = :postId
    """)
    /**
     * All listed columns are set in one statement. If no cached post matches postId, nothing
     * changes and no error is raised.
     */
    suspend fun updatePostWith(
        postId: String,
        title: String,
        link: Boolean,
        isPublic: Boolean,
        isDeleted: Boolean,
        isEdited: Boolean,
        text: String,
        coverId: String
    )
    @Query ("""
        UPDATE post_list
        SET rating=:rate, raterCount=:ratesCount, totalRatingPoints=:points
        WHERE identifier = :postId
    """)
    /**
     * The rating, the rater count and the points are written together so they stay in step.
     */
    suspend fun updatePostRate(postId: String, rate: Float, ratesCount: Int, points: Int)
    @Transaction
    suspend fun deleteUserPostsWithMedias(myId: Int) {
        // For each of the user's cached posts, its media rows are deleted as entities and then the
        // post by its identifier.
        getAllPosts(myId).forEach { info ->
            deleteMedias(info.medias)
            deletePost(info.post.identifier)
        }
    }

}
