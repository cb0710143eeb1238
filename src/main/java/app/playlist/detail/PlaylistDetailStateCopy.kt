// Kotlin copy(...) with named arguments for the Java PlaylistDetailState, in the names its Kotlin callers use.
package app.playlist.detail

import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.domain.model.PlaylistMusic

fun PlaylistDetailState.copy(
    playlist: Playlist? = this.playlist,
    messageId: Int? = this.messageId,
    newMusic: PlaylistMusic? = this.uploadedMusic,
    itemChanged: Int? = this.uploadedMusicId,
    musicAdded: Boolean? = this.startUpload,
    musicRemoved: Int? = this.musicToRemoveId,
    musicRemoveFailed: Int? = this.musicRemoveFailed,
    playlistRemoved: Boolean? = this.playlistRemoved,
): PlaylistDetailState = PlaylistDetailState(
    playlist, messageId, isFailedToUpload, newMusic, itemChanged, musicRemoved, musicRemoveFailed,
    musicAdded, playlistRemoved, playlistFixCompleted
)
