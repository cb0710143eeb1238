/*
 * Room table postsListMedia for post media; id is supplied by the caller rather than generated,
 * and identifier is unique across rows.
 */
package com.torletor.memorial.data.local.db.entity.postlist

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "postsListMedia",
    indices = [Index("identifier", unique = true)]
)
data class PostListMediaEntity(
    @PrimaryKey val id: Int,
    val identifier: String,
    val type: Int,
    val media: String,
    val thumbnail: String,
)
