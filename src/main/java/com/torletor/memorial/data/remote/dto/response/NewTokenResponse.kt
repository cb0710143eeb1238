/*
 * Carries a nullable newToken, which decodes as null when the JSON key is missing.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class NewTokenResponse(
    val newToken: String? = null,
)
