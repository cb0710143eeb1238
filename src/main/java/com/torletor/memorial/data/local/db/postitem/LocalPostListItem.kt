/*
 * Holds one post-list row with its media, raters and creator, so a Room query over post-list
 * entries returns full items.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity

/**
 * Room collects medias and raters whose parentId matches the post's id (an empty list when none
 * match), and takes user from the row whose id matches creatorId.
 */
data class LocalPostListItem(
    @Embedded val post: PostListEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val medias: List<PostListMediaEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val raters : List<PostListRaterEntity>,

    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val user: UserEntity
)
