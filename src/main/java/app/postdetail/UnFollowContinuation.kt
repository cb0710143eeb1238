package app.postdetail

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.unFollow(userId: Int) {
    userRepository.unFollowUser(userId).collect {
        // Only failures are written to the state; a successful unfollow changes nothing here.
        if (it is Failure) {
            val error = it.error
            stateFlow.update { oldState ->
                oldState.copy(messageId = error.messageId, errorMessage = error.message)
            }
        }
    }
}
