/*
 * One post media entry: an integer type code plus media and thumbnail strings, all nullable.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PostMediaItem(
    val type: Int? = null,
    val media: String? = null,
    val thumbnail: String? = null
)
