/*
 * Immutable data class of five read-only fields with generated value-based equals and copy.
 */
package com.torletor.memorial.data.local.db.entity.profilePost

data class PostRaterEntity (
    val id : Int,
    val identifier: String,
    val userId: Int,
    val username: String,
    val profilePicture: String
)
