/*
 * Holds one comment notification decoded by kotlinx.serialization; each field defaults to null, so
 * missing JSON keys still decode.
 */
package com.torletor.memorial.data.remote.dto.notification

import kotlinx.serialization.Serializable

@Serializable
data class CommentNotificationItem(
    val userId: Int? = null,
    val nickname: String? = null,
    val identifier: String? = null,
    val summary: String? = null,
    val thumbnail: String? = null,
    val createdAt: String? = null
)
