/*
 * Deletes the post the view model currently holds, passing its identifier and coordinates to the
 * repository, and reflects the outcome in stateFlow. A Failure sets the message fields, and a
 * Success sets deleted to true for the screen to react to. The wrapper class adapts the call to a
 * suspend lambda for Java launchers.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

internal suspend fun PostDetailViewModel.deletePostCoroutine() {
    // post must already be set, for example by fetchPostCoroutine; while it is null, the !! throws
    // a NullPointerException before any request is made.
    postRepository.deletePost(
        post!!.identifier,
        post!!.lat,
        post!!.lng
    ).collect {
        when (it) {
            is Failure -> {
                val error = it.error
                stateFlow.update { uiState ->
                    uiState.copy(
                        messageId = error.messageId,
                        message = error.message
                    )
                }
            }
            is Success -> {
                stateFlow.update { uiState ->
                    uiState.copy(deleted = true)
                }
            }
        }
    }
}

/** Launch form of [deletePostCoroutine] used by the Java callers. */
class DeletePostCoroutine(
    private val viewModel: PostDetailViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePostCoroutine()
}
