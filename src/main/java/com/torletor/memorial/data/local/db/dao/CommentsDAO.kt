/*
 * Stores a post's comments, keyed by postId, in Room and writes each comment's owner into the
 * users table beside it. insertComments splits each LocalComment into a comment row and a user
 * row, and can first wipe the post's old comments.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.CommentEntity
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.postitem.LocalComment
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentsDAO {

    /**
     * Transaction makes Room load each LocalComment's comment row and its related rows from one
     * consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM comments where postId=:identifier")
    fun getPostComments(identifier:String):Flow<List<LocalComment>>

    @Query("select count(*) from comments where postId=:identifier")
    suspend fun getPostCommentsCount(identifier: String): Int

    /**
     * Removes only those comments of the post whose isSync column equals index and leaves the rest
     * in place.
     */
    @Query("DELETE FROM comments where postId=:identifier and isSync=:index")
    suspend fun deleteComment(identifier: String, index: Int)



    @Insert(entity = CommentEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostComments(comment: CommentEntity)

    /**
     * IGNORE keeps an existing user row with the same key, whereas upsertUser overwrites it.
     */
    @Insert(entity = UserEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPostUsers(user : UserEntity)

    @Insert(entity = UserEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUser(user : UserEntity)

    suspend fun insertComments(postId:String,comments:List<LocalComment>,clear:Boolean){
        // Clearing first makes the given list replace the post's stored comments; with clear false
        // the list is merged, and a comment with an existing key replaces that row.
        if(clear){
            deletePostComments(postId)
        }
        for(comment in comments){
            this.insertPostComments(comment.commentEntity)
            this.upsertUser(comment.owner)
        }
    }

    @Query("Delete from comments where postId=:identifier")
    suspend fun deletePostComments(identifier: String)

    @Query("delete from comments")
    suspend fun clearComments()
}
