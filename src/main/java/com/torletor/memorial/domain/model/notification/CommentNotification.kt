/*
 * Immutable value for a comment notification, holding a user id, nickname, identifier, summary,
 * thumbnail and Long millis.
 */
package com.torletor.memorial.domain.model.notification

data class CommentNotification(
    val userId: Int,
    val nickname: String,
    val identifier: String,
    val summary: String,
    val thumbnail: String,
    val millis: Long
)
