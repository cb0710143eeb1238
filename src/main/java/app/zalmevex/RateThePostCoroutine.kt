/*
 * Sends a rating for one post through the view model's post repository. If an emitted response is
 * a Failure, its error's message id and text are copied into the UI state. The class is a suspend
 * lambda over CoroutineScope, so it can be handed to a launcher; invoke ignores the scope and
 * calls run.
 */
package app.zalmevex

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RateThePostCoroutine(
    private val viewModel: ZalmeVexViewModel,
    private val postId: Int,
    private val rating: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()


    class RateResultCollector(
        private val viewModel: ZalmeVexViewModel
    ) : FlowCollector<Response<*>> {
        // Responses other than Failure are ignored, so a successful rating changes no UI state
        // here.
        override suspend fun emit(value: Response<*>) {
            if(value is Failure) {
                val error = value.error
                viewModel.uiState.update { it.copy(messageId = error.messageId, message = error.message) }
            }
        }
    }

    suspend fun run() {
        viewModel.postRepository.ratePost(postId, rating).collect(RateResultCollector(viewModel))
    }
}
