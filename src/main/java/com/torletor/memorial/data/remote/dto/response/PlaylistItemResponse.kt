/*
 * Decodes a playlist's identifier and title, each null when absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistItemResponse(
    val identifier: String? = null,
    val title: String? = null
)
