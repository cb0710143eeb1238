/*
 * Holds one rater's user id, username and profile picture as an immutable value.
 */
package com.torletor.memorial.data.local.db.entity.following

data class FollowingPostRaterEntity(
    val id: Int,
    val identifier: String,
    val userId: Int,
    val username: String,
    val profilePicture: String
)
