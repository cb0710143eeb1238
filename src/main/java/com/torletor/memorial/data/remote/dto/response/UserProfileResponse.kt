package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * User profile response data
 */
@Serializable
data class UserProfileResponse (
    val userId: Int? = null,
    val nickname: String? = null,
    val username: String? = null,
    val profilePicture: String? = null,
    val rate: UserProfileRate? = null,
    val locationTitle: String? = null,
    val location: String? = null,
    val posts: Int? = null,
    val points: Int? = null,
    val followers: Int? = null,
    val followings: Int? = null,
    var isFollowed: Boolean? = null,
    var imBlocked: Boolean? = null,
    var isBlocked: Boolean? = null,
    val createdAt: String? = null,
)
