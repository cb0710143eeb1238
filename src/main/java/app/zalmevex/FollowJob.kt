/*
 * Runs as a suspend lambda that follows a user through the view model's user repository. Each
 * Failure emitted by the response flow writes its messageId and message into uiState, where the
 * state observer shows them. Other responses are ignored.
 */
package app.zalmevex

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FollowJob(
    private val viewModel: ZalmeVexViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() = viewModel.userRepository.followUser(userId).collect { response ->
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
