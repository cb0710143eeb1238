package app.zalmevex

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

class FollowJob(
    private val viewModel: ZalmeVexViewModel,
    private val userId: Int
) {
    /**
     * Suspends until the follow flow completes; a failure is shown as a toast through the shared
     * state.
     */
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
