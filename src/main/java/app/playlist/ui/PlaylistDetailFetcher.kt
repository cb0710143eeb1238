/*
 * Collects the repository's playlist flow for one id and folds each response into the view model's
 * state. A Success stores the playlist, and a Failure stores the error's message id and sets
 * playlistErr to null. Invoking it with a scope just calls fetch, which suspends for as long as
 * the flow keeps emitting.
 */
package app.playlist.ui

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Playlist
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PlaylistDetailFetcher(
    private val viewModel: PlaylistDetailViewModel,
    private val playlistId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) = fetch()

    suspend fun fetch() {
        viewModel.playlistRepository.getPlaylist(playlistId).collect(PlaylistDetailCollector(viewModel))
    }

    private class PlaylistDetailCollector(private val viewModel: PlaylistDetailViewModel) : FlowCollector<Response<Playlist>> {
    override suspend fun emit(value: Response<Playlist>) {
        when (value) {
            is Success -> {
                val playlist = value.value as Playlist
                // MutableStateFlow.update reapplies the copy if the state changes concurrently, so
                // no other field set meanwhile is lost.
                viewModel.stateFlow.update { oldState ->
                    oldState.copy(playlist = playlist)
                }
            }
            is Failure -> {
                val error = value.error
                // Only messageId and playlistErr change here; any playlist already in the state is
                // kept.
                viewModel.stateFlow.update { oldState ->
                    oldState.copy(messageId = error.messageId, playlistErr = null)
                }
            }
        }
    }
}
}
