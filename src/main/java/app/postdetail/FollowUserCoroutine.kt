package app.postdetail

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
        userId = userId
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
