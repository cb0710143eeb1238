/*
 * Holds one rater's id, names, picture and numeric rating.
 */
package com.torletor.memorial.domain.model

data class PostRater(
    val userId: Int,
    val nickname: String,
    val username: String,
    val profilePicture: String,
    val rate:Int,
)
