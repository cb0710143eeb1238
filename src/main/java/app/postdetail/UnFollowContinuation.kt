/*
 * Unfollows a user by id through the user repository's flow. On each Failure emission, it writes
 * the error's message id and text into the view model's state. The wrapper class runs this as a
 * suspend block that takes a CoroutineScope.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.unFollow(userId: Int) {
    userRepository.unFollowUser(userId).collect {
        if (it is Failure) {
            val error = it.error
            stateFlow.update { oldState ->
                oldState.copy(messageId = error.messageId, message = error.message)
            }
        }
    }
}

/** Launch form of [unFollow] used by the Java callers. */
class UnFollowContinuation(
    private val viewModel: PostDetailViewModel,
    private val userId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.unFollow(userId)
}
