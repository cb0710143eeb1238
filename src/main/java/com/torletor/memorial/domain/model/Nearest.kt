/*
 * Groups nearest posts and nearest playlists into two separate lists.
 */
package com.torletor.memorial.domain.model

data class Nearest(
    val posts: List<NearestPost>,
    val playlists: List<NearestPlaylist>
)
