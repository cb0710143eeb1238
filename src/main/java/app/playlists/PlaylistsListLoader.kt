/*
 * Collects the repository's playlists flow and writes each response into the view model's mutable
 * state. Success stores the playlists and Failure stores the error's message id. Both clear
 * isLoading, so the progress indicator ends either way. Invoking the object suspends until the
 * repository flow completes or the caller is cancelled.
 */
package app.playlists

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.PlaylistItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlaylistsListLoader(
    private val viewModel: UserPlaylistsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; launching this object runs load.
     */
    override suspend fun invoke(p1: CoroutineScope) = load()

    suspend fun load() {
        val flow = viewModel.playlistRepository.getPlaylists()
        // Each emitted response is handled in order by the collector below.
        flow.collect(
            collector = PlaylistsListCollector(viewModel)
        )
    }

    private class PlaylistsListCollector(
        private val viewModel: UserPlaylistsViewModel
    ) : FlowCollector<Response<List<PlaylistItem>>> {

        override suspend fun emit(response: Response<List<PlaylistItem>>) {
            // update applies each copy atomically to the latest state, so fields this response
            // does not touch are kept.
            val state = viewModel.mutableState
            when (response) {
                is Success<List<PlaylistItem>> -> {
                    state.update { it.copy(isLoading = false, playlists = response.value) }
                }
                is Failure -> {
                    // The playlists field is left as it was, so a failure does not clear a list
                    // shown earlier.
                    state.update { it.copy(isLoading = false, messageId = response.error.messageId) }
                }
            }
        }
    }
}
