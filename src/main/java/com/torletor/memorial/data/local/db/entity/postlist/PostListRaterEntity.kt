/*
 * Room table postsListRaters holding user details; id must be supplied by the caller, and the
 * unique index allows one row per identifier.
 */
package com.torletor.memorial.data.local.db.entity.postlist

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "postsListRaters",
    indices = [Index("identifier", unique = true)]
)
data class PostListRaterEntity(
    @PrimaryKey val id: Int,
    val identifier: String,
    val userId: Int,
    val username: String,
    val profilePicture: String,
)
