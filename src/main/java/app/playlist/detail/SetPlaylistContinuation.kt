/*
 * Loads a playlist into the view model and sets isUploading when the stored username owns it. Each
 * music whose mp3 already exists under parentFolder is marked complete with its absolute path. The
 * state then receives a copy of the playlist holding that adjusted music list.
 */
package app.playlist.detail

import com.torletor.memorial.domain.model.Playlist
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun PlaylistDetailViewModel.setPlaylist(
    playlist: Playlist,
    parentFolder: File
) {

    // Assigned first because the relative path below is built from it.
    userId = playlist.identifier
    isUploading = playlist.ownerUsername == userInfoDatastore.username.first()
    val musics = playlist.musics.toMutableList()
    // Mark musics that are already downloaded locally
    musics.forEachIndexed { index, item ->
        val relativePath = "/$userId/${item.url}.mp3"
        val file = File(parentFolder, relativePath)
        if (file.exists()) {
            item.isComplete = true
            item.path = file.absolutePath
            musics[index] = item
        }
    }
    this.playlist = playlist
    mutableState.update { it.copy(playlist = playlist.copy(musics = musics)) }
}

/** Launchable form of [setPlaylist]. */
class SetPlaylistContinuation(
    private val viewModel: PlaylistDetailViewModel, private val playlist: Playlist, private val parentFolder: File,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.setPlaylist(playlist, parentFolder)
}
