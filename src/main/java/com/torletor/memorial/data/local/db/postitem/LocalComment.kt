/*
 * Pairs a comment row with its author, so a Room query returns both together.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.CommentEntity
import com.torletor.memorial.data.local.db.entity.UserEntity

/**
 * Room resolves owner as the user row whose id equals the comment's creatorId.
 */
data class LocalComment(
    @Embedded val commentEntity: CommentEntity,

    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val owner: UserEntity,
)
