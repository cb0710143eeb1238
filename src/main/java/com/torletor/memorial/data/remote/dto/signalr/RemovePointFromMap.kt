/*
 * Same two coordinate fields as MyPointOnMap, but a separate type, so the two never compare equal.
 */
package com.torletor.memorial.data.remote.dto.signalr

data class RemovePointFromMap(
    val lat: Double,
    val lng: Double
)
