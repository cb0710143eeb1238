/*
 * Immutable latitude and longitude pair; data-class equality compares both coordinates exactly.
 */
package com.torletor.memorial.data.remote.dto.signalr

data class MyPointOnMap(
    val lat: Double,
    val lng: Double
)
