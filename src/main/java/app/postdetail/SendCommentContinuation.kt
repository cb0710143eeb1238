/*
 * Sends a comment on the view model's current post and shows its progress in the state. isSending
 * is set before the request. Each emission from the repository flow then clears isSending and
 * either sets commentSent on Success or copies the error's id and text on Failure.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.sendComment(commentText: String) {
    // initialized stays false while the send is in progress and goes back to true after each
    // emission has been handled.
    initialized = false
    stateFlow.update { oldState ->
        oldState.copy(isSending = true)
    }

    // post must be set before this runs, because a null post throws here after isSending was
    // already set to true.
    postRepository.sendNewComment(post!!.identifier, commentText).collect {
        // Success updates the state itself and yields null, so only a Failure reaches the error
        // branch below.
        val failure = when (it) {
            is Success -> {
                stateFlow.update { oldState ->
                    oldState.copy(isSending = false, commentSent = true)
                }
                null
            }
            is Failure -> {
                it
            }
        }
        if (failure != null) {
            val error = failure.error
            stateFlow.update { oldState ->
                oldState.copy(
                    messageId = error.messageId,
                    message = error.message,
                    isSending = false,
                    commentSent = false
                )
            }
        }
        initialized = true
    }
}

/** Launch form of [sendComment] used by the Java callers. */
class SendCommentContinuation(
    private val viewModel: PostDetailViewModel,
    private val commentText: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendComment(commentText)
}
