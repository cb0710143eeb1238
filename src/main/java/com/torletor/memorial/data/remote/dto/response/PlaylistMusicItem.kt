/*
 * Decodes one entry's id, url, title, artists, size and duration; any missing key leaves null.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistMusicItem(
    val id: Int? = null,
    val url: String? = null,
    val title: String? = null,
    val artists: String? = null,
    val size: Long? = null,
    val duration: Long? = null
)
