/*
 * Carries an image's type string together with lat and lng coordinates as doubles.
 */
package com.torletor.memorial.domain.model

data class SelectedImageInfo(
    val type: String,
    val lat: Double,
    val lng: Double
)
