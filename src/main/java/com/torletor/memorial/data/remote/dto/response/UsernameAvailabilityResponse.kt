/*
 * Decodes a username availability reply; any field missing from the JSON stays null.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailabilityResponse(
    val username: String? = null,
    val available: Boolean? = null,
)
