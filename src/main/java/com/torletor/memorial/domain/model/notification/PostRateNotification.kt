/*
 * Immutable value for a post-rate notification: user id, identifier, username, nickname, Int rate,
 * Long millis and thumbnail.
 */
package com.torletor.memorial.domain.model.notification

data class PostRateNotification(
    val userId: Int,
    val identifier: String,
    val username: String,
    val nickname: String,
    val rate: Int,
    val millis: Long,
    val thumbnail: String
)
