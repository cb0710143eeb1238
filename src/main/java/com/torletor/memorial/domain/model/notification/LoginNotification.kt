/*
 * Immutable value for a login notification, pairing a Long time with a UserAgent.
 */
package com.torletor.memorial.domain.model.notification

import com.torletor.memorial.domain.model.UserAgent

data class LoginNotification(
    val time: Long,
    val userAgent: UserAgent
)
