/*
 * Pairs a marker type string with an optional playlist or user; only user can be reassigned.
 */
package com.torletor.memorial.domain.model

data class MapMarkerInfo(
    val type: String,
    val playlist: NearestPlaylist? = null,
    var user : UserProfile? = null
)
