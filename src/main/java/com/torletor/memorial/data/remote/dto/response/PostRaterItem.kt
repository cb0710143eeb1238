/*
 * User summary of id, username and profile picture; each field defaults to null when absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PostRaterItem(
    val userId: Int? = null,
    val username: String? = null,
    val profilePicture: String? = null
)
