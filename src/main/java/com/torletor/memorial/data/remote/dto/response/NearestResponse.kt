/*
 * Wraps post and playlist lists, each left null when its JSON key is missing.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NearestResponse(
    val posts: List<NearestPostItem>? = null,
    val playlists: List<NearestPlaylistItem>? = null,
)
