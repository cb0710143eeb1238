/*
 * Serializable reply with a status code, message, token and refresh token; absent keys decode as
 * null.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class CodeVerifiedResponse(
    val code: Int? = null,
    val message: String? = null,
    val token: String? = null,
    val refreshToken: String? = null
)
