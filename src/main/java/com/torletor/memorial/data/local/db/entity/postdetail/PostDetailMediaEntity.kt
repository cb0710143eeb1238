/*
 * Immutable value holding one media item's type code, media and thumbnail strings.
 */
package com.torletor.memorial.data.local.db.entity.postdetail

data class PostDetailMediaEntity(
    val id: Int,
    val identifier: String,
    val type: Int,
    val media: String,
    val thumbnail: String
)
