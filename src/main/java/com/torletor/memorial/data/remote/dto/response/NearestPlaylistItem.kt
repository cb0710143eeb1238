/*
 * One playlist entry with optional owner and position; every field defaults to null when absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NearestPlaylistItem(
    val identifier: String? = null,
    val title: String? = null,
    val ownerName: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
