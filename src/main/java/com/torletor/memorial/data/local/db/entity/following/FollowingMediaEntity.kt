/*
 * Holds one media item as an immutable value: a numeric type code plus media and thumbnail
 * strings.
 */
package com.torletor.memorial.data.local.db.entity.following

data class FollowingMediaEntity(
    val id: Int,
    val identifier: String,
    val type: Int,
    val media: String,
    val thumbnail: String
)
