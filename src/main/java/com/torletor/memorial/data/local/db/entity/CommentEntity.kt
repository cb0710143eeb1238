/*
 * Immutable record of one comment: its owner, identifier, text, edited flag and creation time.
 */
package com.torletor.memorial.data.local.db.entity

data class CommentEntity(
    val commentId: Int,
    val ownerUserId: Int,
    val identifier: String,
    val comment: String,
    val edited: Boolean,
    val createdAt: String
)
