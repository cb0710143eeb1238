/*
 * Unfollows one user by id through the user repository. Each Failure it emits copies the error's
 * message id and text into the UI state for the view to show as a toast. As a suspend lambda over
 * CoroutineScope it can be launched directly; invoke ignores the scope and runs the collection.
 */
package app.zalmevex

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnFollowCoroutine(
    private val viewModel: ZalmeVexViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()


    class UnFollowResultCollector(
        private val viewModel: ZalmeVexViewModel
    ) : FlowCollector<Response<*>> {
        // Non-failure responses fall through without touching the UI state.
        override suspend fun emit(value: Response<*>) {
            if(value is Failure) {
                val error = value.error
                viewModel.uiState.update { it.copy(messageId = error.messageId, message = error.message) }
            }
        }
    }

    suspend fun run() {
        viewModel.userRepository.unFollowUser(userId).collect(UnFollowResultCollector(viewModel))
    }
}
