/*
 * Assembles a single post-detail row with its media, raters and creator, so one Room query yields
 * everything the detail view of a post reads.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity

/**
 * Room links medias and raters through parentId to the post's id (an empty list when none match),
 * and user through the post's creatorId to the user's id.
 */
data class LocalPostDetail(
    @Embedded val post: PostDetailEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val medias: List<PostDetailMediaEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val raters : List<PostDetailRaterEntity>,

    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val user: UserEntity
)
