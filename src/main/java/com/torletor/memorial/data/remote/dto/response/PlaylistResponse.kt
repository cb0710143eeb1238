/*
 * Decodes a playlist with coordinates, title, owner profile and music items; every field defaults
 * to null, so missing keys still decode.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistResponse(
    val identifier: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val title: String? = null,
    val user: UserProfileResponse? = null,
    val musics: List<PlaylistMusicItem>? = null
)
