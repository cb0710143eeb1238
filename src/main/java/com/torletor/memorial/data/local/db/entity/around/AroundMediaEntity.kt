/*
 * Room entity for the around_all table, one media item per row; id is the primary key, so each row
 * needs a distinct id.
 */
package com.torletor.memorial.data.local.db.entity.around

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "around_all",
)
data class AroundMediaEntity(
    @PrimaryKey
    val id: Int,

    val identifier: String,

    val type: Int,

    val media: String,

    val thumbnail: String

)
