/*
 * Immutable data class of five read-only fields, compared by value through its generated equals.
 */
package com.torletor.memorial.data.local.db.entity.profilePost

data class MediaEntity (
    val id : Int,
    val identifier: String,
    val type: Int,
    val media: String,
    val thumbnail: String
)
