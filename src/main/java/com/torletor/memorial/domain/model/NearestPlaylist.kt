/*
 * Describes a playlist by identifier, title and owner name at a lat/lng point.
 */
package com.torletor.memorial.domain.model

data class NearestPlaylist(
    val identifier: String,
    val title: String,
    val ownerName: String,
    val lat: Double,
    val lng: Double
)
