/*
 * Plain record of one contact's profile: names, picture, rating figures, location, activity counts
 * and relationship flags.
 */
package com.torletor.memorial.data.local.db.entity

/**
 * The follow and block flags and createdAt are var, so they can change in place after
 * construction.
 */
data class ContactsEntity(
    val userId: Int,
    val username: String,
    val contactName: String,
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
