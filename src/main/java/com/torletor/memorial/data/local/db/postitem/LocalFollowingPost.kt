/*
 * Groups one following-feed post row with its media, raters and creator, so Room returns the whole
 * post from a query on the post entity.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity

/**
 * Children are matched through parentId against the post's id (an empty list when none match),
 * while the creator is the user row whose id equals the post's creatorId.
 */
data class LocalFollowingPost(
    @Embedded val post: FollowingPostEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val medias: List<FollowingMediaEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val raters: List<FollowingPostRaterEntity>,
    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val user: UserEntity,
)
