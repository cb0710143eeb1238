/*
 * Holds one user found by a search, with profile figures, follow and block flags and creation
 * time; only the three flags and createdAt can be reassigned after construction.
 */
package com.torletor.memorial.data.local.db.entity

/**
 * Data-class equality and copy() cover every field, id included, so two results sharing a userId
 * but not an id compare unequal.
 */
data class SearchUserResultEntity (
    val id: Int,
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
    var createdAt: String
)
