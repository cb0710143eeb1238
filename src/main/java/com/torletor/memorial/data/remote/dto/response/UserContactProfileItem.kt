/*
 * Serializable record of one user's contact profile: identity, picture, rate, location, activity
 * counts and follow or block flags.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON missing any key; only the three flags
 * and createdAt are var, so they can change after decoding.
 */
@Serializable
data class UserContactProfileItem(
    val userId: Int? = null,
    val nickname: String? = null,
    val contactName: String? = null,
    val username: String? = null,
    val profilePicture: String? = null,
    val rate: UserProfileRate?=null,
    val locationTitle: String?=null,
    val location: String?=null,
    val posts: Int? = null,
    val points: Int? = null,
    val followers: Int? = null,
    val followings: Int? = null,
    var isFollowed: Boolean? = null,
    var imBlocked: Boolean? = null,
    var isBlocked: Boolean? = null,
    var createdAt: String?=null,
)
