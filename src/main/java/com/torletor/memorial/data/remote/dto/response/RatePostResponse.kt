/*
 * Serializable reply to rating a post, carrying post and profile rate figures; every field
 * defaults to null, so absent JSON keys decode as null.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class RatePostResponse(
    val userId: Int? = null,
    val isGhost: Boolean? = null,
    val postRate: Int? = null,
    val postTotalRate: Float? = null,
    val postRatesCount: Int? = null,
    val profileTotalRate: Float? = null,
    val profileTotalRaters: Int? = null,
    val profileRate: Int? = null
)
