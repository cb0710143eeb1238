/*
 * Serializable reply giving a playlist's title and identifier, both optional.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class CreatedPlaylistResponse(
    val title: String? = null,
    val identifier: String? = null
)
