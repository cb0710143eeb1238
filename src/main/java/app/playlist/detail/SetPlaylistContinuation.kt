package app.playlist.detail

import com.torletor.memorial.domain.model.Playlist
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private suspend fun PlaylistDetailViewModel.setPlaylist(
    playlist: Playlist,
    parentFolder: File
) {

    // userId must be set before the loop, since it forms the local path.
    userId = playlist.identifier
    isUploading = playlist.ownerUsername == userInfoDatastore.username.first()
    val musics = playlist.musics.toMutableList()
    // Mark musics that are already downloaded locally
    musics.forEachIndexed { index, item ->
        val relativePath = "/$userId/${item.url}.mp3"
        val file = File(parentFolder, relativePath)
        if (file.exists()) {
            item.complete = true
            item.path = file.absolutePath
            musics[index] = item
        }
    }
    this.playlist = playlist
    // Only the state copy gets the marked list.
    mutableState.update { it.copy(playlist = playlist.copy(musics = musics)) }
}
