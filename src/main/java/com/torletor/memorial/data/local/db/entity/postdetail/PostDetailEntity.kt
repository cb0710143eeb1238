/*
 * Holds one post's detail fields as an immutable value, with coordinates and timestamps kept as
 * strings.
 */
package com.torletor.memorial.data.local.db.entity.postdetail

/**
 * Only id has a default, 0, so callers may omit it when building an instance.
 */
data class PostDetailEntity(
    val id: Int = 0,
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
    val commentsCount: Int
)
