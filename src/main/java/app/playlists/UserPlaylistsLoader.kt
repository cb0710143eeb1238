/*
 * Loads the playlists of one user, chosen by userId, into the shared view model state. It collects
 * the user repository's flow for that id. Success copies the list into playlists and Failure
 * records the error's message id. Both clear isLoading. Invoking the object suspends until the
 * flow completes or the caller is cancelled.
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

class UserPlaylistsLoader(
    private val viewModel: UserPlaylistsViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; launching this object runs load.
     */
    override suspend fun invoke(p1: CoroutineScope) = load()

    suspend fun load() {
        // userId is fixed at construction, so a different user needs a new loader.
        val flow = viewModel.userRepository.getUserPlaylists(userId)
        flow.collect(
            collector = UserPlaylistsCollector(viewModel)
        )
    }

    private class UserPlaylistsCollector(
        private val viewModel: UserPlaylistsViewModel
    ) : FlowCollector<Response<List<PlaylistItem>>> {

        override suspend fun emit(response: Response<List<PlaylistItem>>) {
            // update applies each copy atomically to the latest state, keeping fields this
            // response does not set.
            val state = viewModel.mutableState
            when (response) {
                is Success<List<PlaylistItem>> -> {
                    state.update { it.copy(isLoading = false, playlists = response.value) }
                }
                is Failure -> {
                    // On failure the earlier playlists stay in the state, and only messageId and
                    // isLoading change.
                    state.update { it.copy(isLoading = false, messageId = response.error.messageId) }
                }
            }
        }
    }
}
