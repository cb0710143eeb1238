/*
 * Caches the following feed in Room: each post is stored with its medias, raters and author user,
 * and is read back as LocalFollowingPost or observed as a Flow. Writes come in pages through
 * insertFollowingPosts(list, page). Page 1 wipes posts and medias and resets their id counters,
 * while later pages replace only rows tagged with that page. Updates and deletions target a post
 * by its identifier string, except deleteUserPostsWithMedias, which works by author userId.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity
import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowingPostsDao {

    @Transaction
    @Query("SELECT * FROM tbl_following_posts WHERE userId = :userId ORDER BY posted_at DESC")
    fun getAllPosts(userId : Int) : List<LocalFollowingPost>

    /**
     * There is no userId filter, so the Flow emits every cached post again whenever the table
     * changes.
     */
    @Transaction
    @Query("SELECT * FROM tbl_following_posts ORDER BY posted_at DESC")
    fun followingPostsFlow() : Flow<List<LocalFollowingPost>>

    @Query("DELETE FROM tbl_following_posts")
    suspend fun clearFollowingPosts()

    @Query("DELETE FROM tbl_following_medias")
    suspend fun clearFollowingMedias()

    /**
     * Deleting the table's sqlite_sequence row makes AUTOINCREMENT ids restart from 1 after a
     * clear.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'tbl_following_posts'")
    suspend fun resetPostId()

    @Query("DELETE FROM sqlite_sequence WHERE name = 'tbl_following_medias'")
    suspend fun resetMediaId()

    /**
     * Removes only one page's rows, so reloading page 3 leaves pages 1 and 2 in place.
     */
    @Query("DELETE FROM tbl_following_posts WHERE page = :page")
    suspend fun deletePagePosts(page: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowingPosts(posts : FollowingPostEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowingMedias(medias : List<FollowingMediaEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowingPostRaters(metaData: List<FollowingPostRaterEntity>)

    /**
     * This function used to add/delete rates
     * @param identifier post entity identifier
     * @param ratersCount posts rater counts
     * @param userId rater user identifier
     * @param rate integer rate
     */
    @Query("UPDATE tbl_following_posts SET rater_count = :ratersCount, rate = :rate WHERE identifier = :identifier")
    suspend fun updatePostRate(identifier: String, ratersCount: Float, rate: Int, userId: Int)

    @Query("UPDATE tbl_following_posts SET content = :content, is_rated = :isRated, is_saved = :isSaved, is_commented = :isCommented, is_shared = :isShared, rate_text = :rateText, posted_at = :postedAt WHERE identifier = :identifier")
    suspend fun updatePostWith(
        identifier: String,
        content: String,
        isRated: Boolean,
        isSaved: Boolean,
        isCommented: Boolean,
        isShared: Boolean,
        rateText: String,
        postedAt: String
    )

    @Query("DELETE FROM tbl_following_posts WHERE identifier = :identifier")
    suspend fun deletePost(identifier: String)

    @Delete
    suspend fun deleteMedias(medias: List<FollowingMediaEntity>)

    @Query("SELECT EXISTS(SELECT * FROM tbl_following_posts WHERE identifier = :postId)")
    suspend fun isPostExist(postId: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(postUser: UserEntity)

    /**
     * Both the rate id and the rater id must match, so only the rater's own rate row is removed.
     */
    @Query("DELETE FROM tbl_following_rater WHERE id = :rateId AND raterId = :raterUserId")
    suspend fun deletePostRate(raterUserId: Int, rateId: String)

    @Query("SELECT * FROM tbl_following_posts WHERE identifier = :postId")
    fun getPostFlow(postId: String): Flow<LocalFollowingPost?>

    /**
     * Each table is cleared before its counter is reset; rater and user rows are not touched here.
     */
    suspend fun resetTable() {
        clearFollowingPosts()
        resetPostId()
        clearFollowingMedias()
        resetMediaId()
    }

    /**
     * Example: page 1 calls resetTable, so the cache holds only the new list; page 2 first deletes
     * rows whose page is 2, so a refetched page leaves no earlier copy behind.
     */
    suspend fun insertFollowingPosts(posts: List<LocalFollowingPost>, page: Int) {
        // clear and reset table on first page
        if (page == 1) resetTable() else deletePagePosts(page)


        // All these inserts use REPLACE, so a row with an existing key is overwritten instead of
        // failing.
        posts.forEach { localPost ->
            insertFollowingPosts(localPost.post)
            insertFollowingMedias(localPost.medias)
            insertFollowingPostRaters(localPost.raters)
            insertUser(localPost.user)
        }
    }

    /**
     * If no cached post has obj.identifier, nothing is inserted.
     */
    suspend fun insertPostRater(obj: FollowingPostRaterEntity) {
        if (isPostExist(obj.identifier))
            insertFollowingPostRaters(listOf(obj))
    }

    /**
     * For each of the user's posts, its media rows are deleted before the post row.
     */
    suspend fun deleteUserPostsWithMedias(userId: Int) {
        val posts = getAllPosts(userId)
        for (post in posts) {
            deleteMedias(post.medias)
            deletePost(post.post.identifier)
        }
    }
}
