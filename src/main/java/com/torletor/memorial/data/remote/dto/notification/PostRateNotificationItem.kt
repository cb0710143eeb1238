/*
 * Carries one notification that a post was rated, with the rater's identity, the rate given, a
 * thumbnail and a creation time.
 */
package com.torletor.memorial.data.remote.dto.notification

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that lacks any of these keys still decodes instead of
 * throwing.
 */
@Serializable
data class PostRateNotificationItem(
    val userId: Int? = null,
    val identifier: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val rate: Int? = null,
    val thumbnail: String? = null,
    val createdAt: String? = null
)
