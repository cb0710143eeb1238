// A post waiting to be uploaded, one row of the PendingPost table (read and written by PendingPostsDAO_Impl).
package com.torletor.memorial.data.local.db.entity

/**
 * id 0 lets SQLite assign the row id on insert. The four status flags are stored as 1 or 0.
 */
data class PendingPost(
    val id: Int = 0,
    val imagePath: String,
    val commentStatus: Boolean,
    val rankStatus: Boolean,
    val ghostStatus: Boolean,
    val privateStatus: Boolean,
    val lat: String,
    val lng: String,
    val body: String
)
