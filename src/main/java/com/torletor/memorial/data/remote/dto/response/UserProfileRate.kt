/*
 * Holds a rating response decoded with kotlinx.serialization: a Float rate, an Int count and an
 * Int myRate.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON without one of these keys still decodes.
 */
@Serializable
data class UserProfileRate(
    @SerialName("rate")
    val rate: Float? = null,

    @SerialName("count")
    val count: Int? = null,

    @SerialName("myRate")
    val myRate: Int? = null,
)
