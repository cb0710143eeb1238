/*
 * Decodes one post entry; every field defaults to null, so entries missing JSON keys still decode.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NearestPostItem(
    val identifier: String? = null,
    val thumbnail: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val createdAt: String? = null,
)
