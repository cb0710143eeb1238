/*
 * Deletes the playlist for userId through the repository and sets either playlistRemoved or an
 * error message in state. The step is offered as a launchable suspend lambda.
 */
package app.playlist.detail

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun PlaylistDetailViewModel.removePlaylist() {

    playlistRepository.removePlaylist(userId).collect { result ->
        when (result) {
            is Success -> mutableState.update { it.copy(playlistRemoved = true) }
            is Failure -> {
                val error = result.error
                mutableState.update { it.copy(messageId = error.messageId) }
            }
        }
    }
    // Reached only after the collected flow completes, so the busy flag spans every emission.
    isBusy = false
}

/** Launchable form of [removePlaylist] for Java callers. */
class RemovePlaylistContinuation(
    private val viewModel: PlaylistDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.removePlaylist()
}
