/*
 * Room table postsList holding one row per post; the unique index on identifier means no two rows
 * may share an identifier.
 */
package com.torletor.memorial.data.local.db.entity.postlist

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "postsList",
    indices = [Index("identifier", unique = true)]
)
/**
 * id defaults to 0, which Room treats as unset and replaces with a generated key on insert.
 */
data class PostListEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val identifier: String,
    val ownerUserId: Int,
    val body: String,
    val lat: String,
    val lng: String,
    val rate: Float,
    val rateCount: Int,
    val myRate: Int,
    val canComment: Boolean,
    val canRate: Boolean,
    val isGhost: Boolean,
    val isPrivate: Boolean,
    val showOnlyInMap: Boolean,
    val isFromCamera: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val commentsCount: Int,
)
