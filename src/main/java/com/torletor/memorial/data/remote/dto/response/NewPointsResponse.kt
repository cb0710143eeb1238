/*
 * newPoints has no default, so decoding fails when that JSON key is absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NewPointsResponse(
    val newPoints: Int,
)
