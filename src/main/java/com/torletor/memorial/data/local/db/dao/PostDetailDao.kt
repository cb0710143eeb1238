/*
 * Room data access for post detail rows, together with their media, raters and author user. Writes
 * go through suspend queries, and one post is observed as a Flow. Default methods chain the
 * generated queries: a full post is saved row by row, a rater is saved only when its post row
 * exists, table resets run in one transaction, and a user's posts are removed after their media.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity
import com.torletor.memorial.data.local.db.postitem.LocalPostDetail
import kotlinx.coroutines.flow.Flow

@Dao
interface PostDetailDao {

    /**
     * EXISTS returns 0 or 1, which Room maps to the Boolean that insertPostRater checks.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM posts_detail WHERE identifier=:identifier)")
    suspend fun isPostExist(identifier: String): Boolean

    /**
     * IGNORE leaves an existing row with the same key unchanged instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPost(post: PostDetailEntity)

    @Query("DELETE FROM posts_detail WHERE identifier=:identifier")
    suspend fun deletePost(identifier: String)

    @Query(
        "UPDATE posts_detail" +
                " SET rate=:rate, rating_count=:ratingCount, rating_total=:ratingTotal" +
                " WHERE identifier=:identifier"
    )
    suspend fun updatePostRate(
        identifier: String, rate: Float,
        ratingCount: Int, ratingTotal: Int
    )

    @Query("UPDATE posts_detail SET rating=0.0 WHERE identifier=:identifier")
    suspend fun deletePostRate(you: Int, identifier: String)

    /**
     * REPLACE overwrites any rater row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostRaters(raters: List<PostDetailRaterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedias(medias: List<PostDetailMediaEntity>)

    @Delete
    suspend fun deleteMedias(medias: List<PostDetailMediaEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUser(user: UserEntity)

    @Transaction
    @Query("SELECT * FROM posts_detail WHERE identifier=:identifier LIMIT 1")
    fun getPostFlow(identifier: String): Flow<LocalPostDetail?>

    @Query("SELECT * FROM posts_detail WHERE ((:userId IS NULL AND user_id IS NULL) OR (user_id=:userId))")
    @Transaction
    fun getAllPosts(userId: Int) : List<LocalPostDetail>

    /**
     * The post row is written first, then its media, raters and user, each through its own query.
     */
    suspend fun insertPost(post: LocalPostDetail) {
        insertPost(post.post)
        insertMedias(post.medias)
        insertPostRaters(post.raters)
        insertUser(post.user)
    }

    @Query("UPDATE posts_detail SET title=:title, raters=:isVisible, liked=:isLocked, you=:isDeleted, content=:isEdited, cover_url=:coverUrl, cover=:content WHERE identifier=:identifier")
    suspend fun updatePostWith(
        identifier: String,
        title: String,
        isVisible: Boolean,
        isLocked: Boolean,
        isDeleted: Boolean,
        isEdited: Boolean,
        coverUrl: String?,
        content: String?
    )

    /**
     * When no post row has this identifier, the rater is dropped without error.
     */
    suspend fun insertPostRater(entity: PostDetailRaterEntity) {
        if (isPostExist(entity.identifier)) {
            insertPostRaters(listOf(entity))
        }
    }

    @Query("DELETE FROM user_post_detail")
    suspend fun clearZalmeVex()

    @Query("UPDATE SQLITE_SEQUENCE SET seq=1 WHERE name='physical_tables'")
    suspend fun resetPostId()

    @Query("DELETE FROM user_media_detail")
    suspend fun clearAroundMedias()

    @Query("UPDATE SQLITE_SEQUENCE SET seq=1 WHERE name='physical_verifications'")
    suspend fun resetMediaId()

    /**
     * All four statements commit or roll back together. With seq set to 1 and the table empty, the
     * next AUTOINCREMENT id is 2.
     */
    @Transaction
    suspend fun resetTable() {
        clearZalmeVex()
        resetPostId()
        clearAroundMedias()
        resetMediaId()
    }

    /**
     * For each post, its media are deleted before its post row, all inside one transaction.
     */
    @Transaction
    suspend fun deleteUserPostsWithMedias(userId: Int) {
        getAllPosts(userId).forEach { post ->
            deleteMedias(post.medias)
            deletePost(post.post.identifier)
        }
    }
}
