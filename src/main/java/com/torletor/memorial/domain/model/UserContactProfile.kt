/*
 * Holds one user's profile as seen from a contact entry: identity, a UserProfileRate, location and
 * counters, with follow and block flags left mutable for in-place updates.
 */
package com.torletor.memorial.domain.model

import com.torletor.memorial.data.remote.dto.response.UserProfileRate

data class UserContactProfile(
    val userId: Int,
    val nickname: String,
    val contactName: String,
    val username: String,
    val profilePicture: String,
    val rate: UserProfileRate,
    val locationTitle: String,
    val location: String,
    val posts: Int,
    val points: Int,
    val followers: Int,
    val followings: Int,
    var isFollowed: Boolean,
    var imBlocked: Boolean,
    var isBlocked: Boolean,
    val createdAt: String
)
