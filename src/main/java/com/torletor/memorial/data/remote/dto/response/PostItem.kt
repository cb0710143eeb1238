/*
 * Holds one post as a serializable record: text, coordinates, rating figures, permission and
 * visibility flags, media, owner profile, timestamps and comment count.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes, and the var properties
 * can be changed after decoding.
 */
@Serializable
data class PostItem(
    val identifier: String? = null,
    var body: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    var rate: Float? = null,
    var rateCount: Int? = null,
    var myRate: Int? = null,
    var raters: List<PostRaterItem>? = null,
    var canComment: Boolean? = null,
    var canRate: Boolean? = null,
    var isGhost: Boolean? = null,
    var isPrivate: Boolean? = null,
    var showOnlyInMap: Boolean? = null,
    var isFromCamera: Boolean? = null,
    val medias: List<PostMediaItem>? = null,
    var owner: UserProfileResponse? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    var commentsCount: Int? = null
)
