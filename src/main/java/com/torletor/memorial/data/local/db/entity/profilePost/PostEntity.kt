/*
 * Immutable data class whose generated equals, hashCode and copy cover all nineteen fields.
 */
package com.torletor.memorial.data.local.db.entity.profilePost

/**
 * Only id has a default of 0, so callers may leave it out; lat, lng, createdAt and updatedAt are
 * kept as strings rather than numbers or dates.
 */
data class PostEntity (
    val id : Int = 0,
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
    val page: Int,
    val commentsCount: Int
)
