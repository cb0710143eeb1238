/*
 * Carries one user's profile figures, follow and block flags and creation time as one value; only
 * the three flags and userCreatedAt can be reassigned.
 */
package com.torletor.memorial.data.local.db.entity

/**
 * Having no separate id, its data-class equality rests on userId together with every other field.
 */
data class UserEntity (
    val userId: Int,
    val username: String,
    val nickname: String,
    val profilePicture: String,
    val profileRate: Float,
    val profileRatersCount: Int,
    val myProfileRate: Int,
    val locationTitle: String,
    val location: String,
    val posts: Int,
    val points: Int,
    val followers: Int,
    val followings: Int,
    var isFollowed: Boolean,
    var imBlocked: Boolean,
    var isBlocked: Boolean,
    var userCreatedAt: String
)
