/*
 * Pairs a playlist identifier with its title, without owner or track data.
 */
package com.torletor.memorial.domain.model

data class PlaylistItem(
    val identifier: String,
    val title: String
)
