/*
 * Groups NearestPost entries under one position and one latitude/longitude pair.
 */
package com.torletor.memorial.data.remote.dto

import com.torletor.memorial.domain.model.NearestPost

data class NearestPostGroup(
    val position: Int,
    val lat: Double,
    val lng: Double,
    val locations: List<NearestPost>
)
