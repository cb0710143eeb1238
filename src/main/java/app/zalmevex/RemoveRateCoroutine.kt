/*
 * Deletes the rating on one post, identified here by a String id, through the post repository.
 * Each Failure it emits puts its error's message id and text into the UI state. As a suspend
 * lambda over CoroutineScope it can be launched directly; invoke ignores the scope and calls run.
 */
package app.zalmevex

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveRateCoroutine(
    private val viewModel: ZalmeVexViewModel,
    private val postId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    class RemoveRateResultCollector(
        private val viewModel: ZalmeVexViewModel
    ) : FlowCollector<Response<*>> {
        // Only failures update state; a successful removal leaves the UI state untouched.
        override suspend fun emit(value: Response<*>) {
            if(value is Failure) {
                val error = value.error
                viewModel.uiState.update { it.copy(messageId = error.messageId, message = error.message) }
            }
        }
    }

    suspend fun run() {
        viewModel.postRepository.deletePostRate(postId).collect(RemoveRateResultCollector(viewModel))
    }
}
