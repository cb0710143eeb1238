/*
 * Holds a music item's metadata and URL decoded from a remote response.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * All fields are optional and default to null when absent.
 */
@Serializable
data class UploadedMusicResponse(
    val id: Int? = null,
    val title: String? = null,
    val artists: String? = null,
    val duration: Long? = null,
    val size: Long? = null,
    val url: String? = null
)
