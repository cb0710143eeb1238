/*
 * Runs as a suspend lambda that asks the view model's post repository to delete a post in a group.
 * It then collects the response flow and, on a Failure, copies the error's message and message id
 * into the shared uiState. Invoking it as a function just calls run().
 */
package app.zalmevex

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeletePostJob(
    private val viewModel: ZalmeVexViewModel,
    private val authToken: String,
    private val postId: String,
    private val groupId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val flow = viewModel.postRepository.deletePost(
            authToken,
            postId,
            groupId
        )

        // Only a Failure changes uiState, which ZalmeVexStateObserver then shows as a toast. Any
        // other response is ignored.
        flow.collect { response ->
            if (response is Failure) {
                val error = response.error

                viewModel.uiState.update {
                    it.copy(
                        messageId = error.messageId,
                        message = error.message
                    )
                }
            }
        }
    }
}
