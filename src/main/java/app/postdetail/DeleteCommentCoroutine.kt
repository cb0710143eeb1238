/*
 * Deletes one comment through the post repository and reports only failures to the screen. The
 * extension collects the repository's result flow and copies a Failure's message id and text into
 * stateFlow, while any other result changes nothing. The wrapper class lets Java code launch the
 * call as a suspend lambda, ignoring the scope and continuation.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import com.torletor.memorial.domain.model.Comment
import kotlinx.coroutines.flow.update

internal suspend fun PostDetailViewModel.deleteCommentCoroutine(comment: Comment) {
    postRepository.deleteComment(
        comment.identifier,
        comment.id
    ).collect {
        when (it) {
            is Failure -> {
                val error = it.error
                // The update copies the current state, so every field other than the two message
                // fields keeps its value.
                stateFlow.update { uiState ->
                    uiState.copy(
                        messageId = error.messageId,
                        message = error.message
                    )
                }
            }
            else -> Unit
        }
    }
}

/** Launch form of [deleteCommentCoroutine] used by the Java callers. */
class DeleteCommentCoroutine(
    private val viewModel: PostDetailViewModel,
    private val comment: Comment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteCommentCoroutine(comment)
}
