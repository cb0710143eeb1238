/*
 * Serializable comment with id, identifier, text, owner profile, edit flag and creation time kept
 * as a raw string; every field defaults to null.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class CommentItem(
    val id: Int? = null,
    val identifier: String? = null,
    val comment: String? = null,
    val owner: UserProfileResponse? = null,
    val edited: Boolean? = null,
    val createdAt: String? = null,
)
