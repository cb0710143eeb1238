/*
 * Immutable value holding one rater's user id, username and profile picture string.
 */
package com.torletor.memorial.data.local.db.entity.postdetail

data class PostDetailRaterEntity(
    val id: Int,
    val identifier: String,
    val userId: Int,
    val username: String,
    val profilePicture: String
)
