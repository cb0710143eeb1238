/*
 * Describes one login notification; time is a Long, createdAt a String, both optional.
 */
package com.torletor.memorial.data.remote.dto.notification

import kotlinx.serialization.Serializable

@Serializable
data class LoginNotificationItem(
    val time: Long? = null,
    val userAgent: String? = null,
    val createdAt: String? = null
)
