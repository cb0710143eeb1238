/*
 * Describes a post by identifier, thumbnail and creation-time string at a lat/lng point.
 */
package com.torletor.memorial.domain.model

data class NearestPost(
    val identifier: String,
    val thumbnail: String,
    val lat: Double,
    val lng: Double,
    val createdAt: String
)
