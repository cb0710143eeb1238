/*
 * Updates a playlist through the repository and reports the outcome through stateFlow.
 * updatePlaylist returns at once after launching in viewModelScope; the launched coroutine marks
 * the state loading, then turns Success into isSuccess true with the updated playlist and Failure
 * into isSuccess false with the error's message id. A wrapper class runs it as a suspend lambda.
 */
package app.ui.updateplaylist

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun UpdatePlaylistViewModel.updatePlaylist(title: String,
                                           description: String, lat: Float,
                                           lng: Float) {

    viewModelScope.launch {
        stateFlow.update {
            it.copy(isLoading = true)
        }

        // Each emission is handled separately; any type other than Success or Failure throws and
        // ends the launched coroutine.
        repository.updatePlaylist(title, description, lat, lng).collect {
            if (it is Success) {
                val playlist = it.value
                stateFlow.update { v ->
                    v.copy(
                        isLoading = false,
                        updatedPlaylist = playlist,
                        isSuccess = true
                    )
                }
            } else if (it !is Failure) {
                throw NoWhenBranchMatchedException()
            }

            // A Failure passes both the first branch and the guard untouched, so only this block
            // writes its result.
            if (it is Failure) {
                val error = it.error
                stateFlow.update { v ->
                    v.copy(
                        isLoading = false,
                        isSuccess = false,
                        errorMessageId = error.messageId
                    )
                }
            }
        }
    }
}

/** Launchable form of [updatePlaylist] for Java callers; title here is the playlist identifier. */
class UpdatePlaylistAction(
    private val viewModel: UpdatePlaylistViewModel, private val title: String, private val description: String,
    private val lat: Float, private val lng: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Since updatePlaylist launches its own coroutine, invoke finishes before the update does, and
     * the given scope is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) = viewModel.updatePlaylist(title, description, lat, lng)
}
