/*
 * Serializable record of one user who rated a post, with identity and display fields plus the rate
 * given; every field may be null.
 */
package com.torletor.memorial.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostRaterResponse(
    val userId: Int? = null,
    val nickname: String? = null,
    val username: String? = null,
    val profilePicture: String? = null,

    val rate: Int? = null
)
