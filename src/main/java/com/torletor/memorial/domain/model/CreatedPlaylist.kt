/*
 * Playlist title and identifier, encoded through the serializer kotlinx.serialization generates.
 */
package com.torletor.memorial.domain.model

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
data class CreatedPlaylist(
    val title:String,
    val identifier:String
)
