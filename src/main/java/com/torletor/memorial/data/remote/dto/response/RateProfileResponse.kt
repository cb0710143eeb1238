/*
 * Serializable profile-rating reply; rate decodes as null when its key is absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class RateProfileResponse(
    val rate: Float? = null
)
