/*
 * Carries one follow notification; every field is nullable with a null default, making each key
 * optional.
 */
package com.torletor.memorial.data.remote.dto.notification

import kotlinx.serialization.Serializable

@Serializable
data class FollowNotificationItem(
    val userId: Int? = null,
    val username: String? = null,
    val nickname: String? = null,
    val createdAt: String? = null
)
