/*
 * Immutable value for a profile-rate notification, holding a user id, username, nickname, Int rate
 * and Long millis.
 */
package com.torletor.memorial.domain.model.notification

data class ProfileRateNotification(
    val userId: Int,
    val username: String,
    val nickname: String,
    val rate: Int,
    val millis: Long
)
