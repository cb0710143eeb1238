/*
 * Joins a profile post row to its media, raters and creator, so a Room query returns each post as
 * one object.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostEntity
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity

/**
 * Room loads medias and raters where parentId equals the post's id (an empty list when none
 * match), and user where the user's id equals the post's creatorId.
 */
data class LocalPost(
    @Embedded val post: PostEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val medias: List<MediaEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val raters : List<PostRaterEntity>,

    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val user: UserEntity
)
