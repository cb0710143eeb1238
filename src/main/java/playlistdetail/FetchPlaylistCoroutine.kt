// Launchable fetch (GET playlist/{id}) of the playlist the detail screen shows; the screen's state
// observer displays the result.
package playlistdetail

import app.playlist.detail.PlaylistDetailViewModel
import app.playlist.detail.copy
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class FetchPlaylistCoroutine(
    private val viewModel: PlaylistDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // first() takes only the repository flow's first emission and then stops collecting it.
        // The id passed is the view model's userId field. On success the playlist is stored; on
        // failure only messageId changes and the previous playlist stays in the state.
        when (val result = viewModel.playlistRepository.getPlaylist(viewModel.userId).first()) {
            is Success -> viewModel.mutableState.update { it.copy(playlist = result.value) }
            is Failure -> viewModel.mutableState.update { it.copy(messageId = result.error.messageId) }
        }
        // Runs only after a result has been handled. An exception from the fetch, cancellation
        // included, skips this line and leaves isBusy as it was.
        viewModel.isBusy = false
    }
}
