/*
 * Serializable playlist record holding an identifier, title and a lat/lng position.
 */
package com.torletor.memorial.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedPlaylist(
    val identifier: String,
    val title: String,
    val lat: Double,
    val lng: Double
)
