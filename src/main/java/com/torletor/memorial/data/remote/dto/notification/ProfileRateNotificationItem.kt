/*
 * Carries one notification that a profile was rated; it has the same fields as
 * PostRateNotificationItem minus identifier and thumbnail.
 */
package com.torletor.memorial.data.remote.dto.notification

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode objects that omit any of these keys.
 */
@Serializable
data class ProfileRateNotificationItem(
    val userId: Int? = null,
    val username: String? = null,
    val nickname: String? = null,
    val rate: Int? = null,
    val createdAt: String? = null
)
