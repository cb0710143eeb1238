package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

/**
 * Coroutine function used to follow user, then it retrieves state of api response and use it as
 * necessary
 */
internal suspend fun PostDetailViewModel.followUserCoroutine(userId: Int) {
    // Only a Failure updates state, copying its message id and text. Success and any other result
    // leave the state untouched.
    userRepository.followUser(
        userId
    ).collect {
        when (it) {
            is Failure -> {
                val code = it.error
                stateFlow.update { uiState ->
                    uiState.copy(
                        messageId = code.messageId,
                        message = code.message
                    )
                }
            }
            else -> Unit
        }
    }
}

/** Launch form of [followUserCoroutine] used by the Java callers. */
class FollowUserCoroutine(
    private val viewModel: PostDetailViewModel,
    private val userId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.followUserCoroutine(userId)
}
