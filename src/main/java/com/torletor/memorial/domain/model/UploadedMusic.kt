/*
 * Immutable value describing one uploaded track and its url.
 */
package com.torletor.memorial.domain.model

data class UploadedMusic(
    val id: Int,
    val title: String,
    val artists: String,
    val duration: Long,
    val size: Long,
    val url: String
)
