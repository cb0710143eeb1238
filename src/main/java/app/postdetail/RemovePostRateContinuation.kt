/*
 * Deletes the rate on a post through the post repository's flow, and copies the error's message id
 * and text into the view model's state on each Failure emission. The wrapper class runs this work
 * as a suspend block that takes a CoroutineScope.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.removePostRate(post: Post) {
    postRepository.deletePostRate(post.identifier).collect {
        // Only Failure emissions change state, so any other emission leaves the state as it was.
        if (it is Failure) {
            val error = it.error
            stateFlow.update { oldState ->
                oldState.copy(messageId = error.messageId, message = error.message)
            }
        }
    }
}

/** Launch form of [removePostRate] used by the Java callers. */
class RemovePostRateContinuation(
    private val viewModel: PostDetailViewModel,
    private val post: Post,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removePostRate(post)
}
