/*
 * Carries a playlist id together with a path as a plain value record.
 */
package com.torletor.memorial.domain.model.signalr

data class PlaylistJoinedEvent(
	val playlistId: String,
	val path: String
)
