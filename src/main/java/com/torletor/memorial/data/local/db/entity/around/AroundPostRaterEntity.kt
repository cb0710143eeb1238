/*
 * Room entity for the around_raters table, keyed by id, pairing a rating user's id with their
 * username and profile picture.
 */
package com.torletor.memorial.data.local.db.entity.around

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "around_raters",
)
data class AroundPostRaterEntity(
    @PrimaryKey
    val id : Int,

    val identifier : String ,

    val userId : Int ,
    val username : String,
    val profilePicture : String,
)
