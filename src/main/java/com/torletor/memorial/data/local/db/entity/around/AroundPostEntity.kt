/*
 * Room entity for the around_posts table, one post per row, keyed by id, holding its text,
 * location, rating figures, comment count and visibility and permission flags.
 */
package com.torletor.memorial.data.local.db.entity.around

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "around_posts",
)
/**
 * Latitude and longitude are stored as strings, so numeric use needs parsing first.
 */
data class AroundPostEntity(

    @PrimaryKey
    val id : Int,

    val identifier: String,

    val ownerUserId : Int,
    val body: String,
    val lat: String,
    val lng: String,
    val rate: Float,
    val rateCount: Int,
    val myRate: Int,
    val canComment: Boolean,
    val canRate: Boolean,
    val isGhost: Boolean,
    val isPrivate : Boolean,
    val showOnlyInMap: Boolean,
    val isFromCamera: Boolean,


    val createdAt: String,
    val updatedAt: String,
    val page : Int,
    val commentsCount : Int,

    )
