/*
 * Bundles one around-post row with its media, raters and creator, so a Room query that selects
 * posts returns each as one complete item.
 */
package com.torletor.memorial.data.local.db.postitem

import androidx.room.Embedded
import androidx.room.Relation
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity
import com.torletor.memorial.data.local.db.entity.around.AroundPostEntity
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity

/**
 * Room fills medias and raters from rows whose parentId equals the post's id (an empty list when
 * none match), and user from the row whose id equals creatorId.
 */
data class LocalAroundPost(
    @Embedded val post: AroundPostEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val medias: List<AroundMediaEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val raters: List<AroundPostRaterEntity>,

    @Relation(
        parentColumn = "creatorId",
        entityColumn = "id"
    )
    val user: UserEntity,


)
