/*
 * Holds sender and receiver points; with no defaults, both must appear to decode.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GiftPointsResponse(val senderPoints: Int, val receiverPoints: Int)
