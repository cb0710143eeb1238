/*
 * Holds one post as an immutable value: body text, coordinates and timestamps kept as strings,
 * rating totals, flags and a page number.
 */
package com.torletor.memorial.data.local.db.entity.following

/**
 * Data class equality covers every field, so copies that differ only in page or counts compare
 * unequal.
 */
data class FollowingPostEntity(
        val id: Int,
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
