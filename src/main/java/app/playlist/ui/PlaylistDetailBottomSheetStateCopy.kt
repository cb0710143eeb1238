// Kotlin copy(...) with named arguments for the Java PlaylistDetailBottomSheetState.
package app.playlist.ui

import com.torletor.memorial.domain.model.Playlist

fun PlaylistDetailBottomSheetState.copy(
    messageId: Int? = this.messageId,
    playlist: Playlist? = this.playlist,
    playlistErr: Boolean? = this.playlistErr,
): PlaylistDetailBottomSheetState = PlaylistDetailBottomSheetState(messageId, playlist, playlistErr)
