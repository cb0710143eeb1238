/*
 * Immutable holder of a token, user agent, and user identity fields, compared by value.
 */
package com.torletor.memorial.data.remote.dto.signalr

data class AuthorizeRequest(
    val token: String,
    val userAgent: String,
    val userId: Int,
    val username: String,
    val profilePicture: String
)
