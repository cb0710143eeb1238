/*
 * Decodes an updated playlist's title, lat, lng and identifier; any field absent from the JSON
 * becomes null.
 */
package com.torletor.memorial.data.remote.dto.response.report

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedPlaylistResponse(
    val title: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val identifier: String? = null
)
