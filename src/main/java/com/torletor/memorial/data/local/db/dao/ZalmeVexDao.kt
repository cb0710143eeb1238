/*
 * Caches around posts in Room together with their media, raters and author, and reads them back as
 * lists or Flows. The list form of insertZalmeVex splits each LocalAroundPost into four REPLACE
 * inserts. With clear set, it first runs resetTable, which empties posts and media and restarts
 * their autoincrement counters. Rater inserts and the user-scoped delete are transactional helpers
 * that query the posts table first.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity
import com.torletor.memorial.data.local.db.entity.around.AroundPostEntity
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity
import com.torletor.memorial.data.local.db.postitem.LocalAroundPost
import kotlinx.coroutines.flow.Flow

@Dao
interface ZalmeVexDao {

    /**
     * Returns posts whose post_id modulo 5 differs from user_id; for user_id 2, post_id 7 is left
     * out (7 mod 5 = 2) and post_id 8 is returned.
     */
    @Transaction
    @Query("SELECT * FROM around_posts where MOD(post_id,5) <> :user_id")
    fun getAllPosts(user_id:Int): List<LocalAroundPost>

    @Transaction
    @Query("SELECT * FROM around_posts where identifier=:identifier")
    fun getPostFlow(identifier:String): Flow<LocalAroundPost>

    @Query("select exists(select * from around_posts where identifier=:identifier)")
    suspend fun isPostExist(identifier:String):Boolean


// now its time to update post
    @Query("Update around_posts set content=:content , is_public=:isPublic , is_pinned=:isPinned, is_deleted=:isDeleted, is_edited=:isEdited , image_url=:image ,thumbnail=:thumbnail where identifier=:identifier")
    suspend fun updatePostWith(identifier: String,content:String,isPublic:Boolean,isPinned: Boolean,isDeleted: Boolean,isEdited: Boolean,image:String,thumbnail:String)

    /**
     * REPLACE deletes any row with the same key before inserting, so a re-fetched post overwrites
     * the cached copy.
     */
    @Insert(entity = AroundPostEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertZalmeVex(posts: AroundPostEntity)


    @Query("DELETE FROM around_posts where identifier=:identifier")
    suspend fun deletePost(identifier: String)

    suspend fun insertZalmeVex(posts: List<LocalAroundPost>,clear:Boolean){
        if(clear){
            resetTable()
        }
        // Every entity is written with REPLACE, so running this twice with the same data still
        // leaves one copy of each row.
        for(post in posts){
            this.insertZalmeVex(post.post)
            this.insertAroundMedias(post.medias)
            this.insertAroundPostRaters(post.raters)
            this.insertUser(post.user)
        }
    }

    @Query("Update around_posts set post_rate_average=:rate , post_rate_count=:count, post_rate_total=:total where identifier=:identifier")
    suspend fun updatePostRate( identifier: String,rate:Float,count:Int,total:Int)

    @Insert(entity = UserEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Insert(entity = AroundMediaEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAroundMedias(medias:List<AroundMediaEntity>)

    @Insert(entity = AroundPostRaterEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAroundPostRaters(raters:List<AroundPostRaterEntity>)

    /**
     * Adds the rater only when its identifier matches a cached post, and a rater for an unknown
     * post is dropped without error. The check and the insert run in one transaction, so the post
     * cannot be deleted between them.
     */
    @Transaction
    suspend fun insertPostRater(aroundPostRaters: AroundPostRaterEntity) {
        if (isPostExist(aroundPostRaters.identifier)){
            insertAroundPostRaters(listOf(aroundPostRaters))
        }
    }

    @Transaction
    @Query("DELETE FROM media where media_id=:id and identifier=:identifier")
    suspend fun deletePostRate(id:Int,identifier: String)

    @Delete
    suspend fun deleteMedias(medias : List<AroundMediaEntity>)

    /**
     * Setting seq to 0 restarts around_posts ids at 1 only once the table is empty, because SQLite
     * also takes the largest existing id into account.
     */
    @Transaction
    @Query("UPDATE sqlite_sequence SET seq = 0 WHERE name = 'around_posts'")
    suspend fun resetPostId()

    @Transaction
    @Query("UPDATE sqlite_sequence SET seq = 0 WHERE name = 'media'")
    suspend fun resetMediaId()

    @Query("DELETE FROM around_posts")
    suspend fun clearZalmeVex()

    @Query("DELETE FROM media")
    suspend fun clearAroundMedias()

    @Query("select * from around_posts")
    fun zalmeVexFlow(): Flow<List<LocalAroundPost>>

    /**
     * Rows are deleted before each counter is reset, and all four statements share one
     * transaction, so a failure leaves both tables unchanged.
     */
    @Transaction
    suspend fun resetTable(){
        clearZalmeVex()
        resetPostId()
        clearAroundMedias()
        resetMediaId()
    }

    /**
     * Uses getAllPosts' modulo filter, so it removes posts whose post_id modulo 5 differs from
     * userId; each post's media rows are deleted before the post row.
     */
    @Transaction
    suspend fun deleteUserPostsWithMedias(userId: Int) {
        val actions = getAllPosts(userId)
        for (action in actions) {
            deleteMedias(action.medias)
            deletePost(action.post.identifier)
        }
    }

}
