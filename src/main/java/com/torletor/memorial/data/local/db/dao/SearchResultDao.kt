/*
 * Room DAO for cached user search results. A Flow exposes the whole table, and
 * insertNewUserResults either replaces the stored results or adds to them. UPDATE queries change
 * one user's profile fields, follower, post and point counts, or rating, found by userId.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torletor.memorial.data.local.db.entity.SearchUserResultEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchResultDao {

    @Query ("SELECT * FROM search_result")
    fun getUsersFlow(): Flow<List<SearchUserResultEntity>>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<SearchUserResultEntity>)
    @Query ("DELETE FROM search_result")
    suspend fun clearUsersTable()
    /**
     * When clearTable is true, the delete and the insert run in one transaction, so a failure
     * keeps the old results. When false, users with matching keys are replaced and the others are
     * added.
     */
    @Transaction
    suspend fun insertNewUserResults(users: List<SearchUserResultEntity>, clearTable: Boolean) {
        if (clearTable) {
            clearUsersTable()
        }
        insertUsers(users)
    }
    /**
     * Removes the rows with this userId; if none match, nothing happens.
     */
    @Query ("DELETE FROM search_result WHERE userId=:myId")
    suspend fun deleteUser(myId: Int)
    @Query ("""
        UPDATE search_result
        SET name=:fullName, avatar=:profileId, bio=:userBio, followingCount=:followings,
            followersCount=:followers, postsCount=:postsCount, isVerified=:isVerified
        WHERE userId = :userId
    """)
    suspend fun updateUser(
        userId: Int,
        fullName: String,
        profileId: String,
        userBio: String,
        followings: Int,
        followers: Int,
        postsCount: Int,
        isVerified: Boolean,
    )
    @Query ("UPDATE search_result SET followersCount=:followersCount WHERE userId=:userId")
    suspend fun updateUserFollowState(userId: Int, newState: Boolean, followersCount: Int)
    @Query ("UPDATE search_result SET postsCount=:postsCount WHERE userId=:userId")
    suspend fun updateUserPosts(userId: Int, postsCount: Int)
    @Query ("UPDATE search_result SET totalRatingPoints=:totalRatingPoints WHERE userId=:userId")
    suspend fun updateUserPoints(userId: Int, totalRatingPoints: Int)
    /**
     * The rating, the rater count and the points are set in one statement so they stay in step.
     */
    @Query ("""
        UPDATE search_result
        SET rating=:rate, raterCount=:ratesCount, totalRatingPoints=:points
        WHERE userId = :userId
    """)
    suspend fun updateProfileRate(userId: Int, rate: Float, ratesCount: Int, points: Int)

}
