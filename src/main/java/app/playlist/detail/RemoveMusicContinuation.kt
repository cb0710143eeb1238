/*
 * Removes one music from the playlist through the repository and records success or failure in
 * state, keyed by the music id. It is wrapped as a launchable suspend lambda whose continuation
 * argument is ignored.
 */
package app.playlist.detail

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.PlaylistMusic
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun PlaylistDetailViewModel.removeMusic(music: PlaylistMusic) {

    // Every emission is handled in order, and isBusy is cleared only after the flow completes.
    playlistRepository.removePlaylistMusic(userId, music.id).collect { result ->
        when (result) {
            is Success -> {
                mutableState.update { it.copy(musicRemoved = music.id) }
            }

            is Failure -> {
                val error = result.error
                mutableState.update {
                    it.copy(messageId = error.messageId, musicRemoveFailed = music.id)
                }
            }
        }
    }
    isBusy = false
}

/** Launchable form of [removeMusic] for Java callers. */
class RemoveMusicContinuation(
    private val viewModel: PlaylistDetailViewModel, private val music: PlaylistMusic,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.removeMusic(music)
}
