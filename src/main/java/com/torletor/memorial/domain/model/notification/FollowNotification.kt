/*
 * Immutable value for a follow notification, holding a user id, username, nickname and Long
 * millis.
 */
package com.torletor.memorial.domain.model.notification

data class FollowNotification(
    val userId: Int,
    val username: String,
    val nickname: String,
    val millis: Long
)
