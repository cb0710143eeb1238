/*
 * Holds a user record decoded from a remote response with kotlinx.serialization; every field is
 * nullable and defaults to null, so a property missing from the payload decodes as null rather
 * than failing.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * Only createdAt is a var, so it alone can be reassigned after decoding.
 */
@Serializable
data class UserResponse(
    val id: Int? = null,
    val nickname: String? = null,
    val username: String? = null,
    val phoneNumber: String? = null,
    val bio: String? = null,
    val profilePicture: String? = null,
    val rate: UserProfileRate? = null,
    val ghostStatus: Boolean? = null,
    val locationTitle: String? = null,
    val location: String? = null,
    val posts: Int? = null,
    val points: Int? = null,
    val followers: Int? = null,
    val followings: Int? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val updatedAt: String? = null,
    var createdAt: String? = null,
)
