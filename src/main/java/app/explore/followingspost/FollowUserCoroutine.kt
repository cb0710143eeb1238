/*
 * Asks the repository to follow a user and puts any failure's message and message id into the view
 * state.
 */
package app.explore.followingspost

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

suspend fun FollowingsPostViewModel.follow(userId: Int) {
    userRepository.followUser(userId).collect {
        if (it is Failure) {
            _state.update { state ->
                state.copy(message = it.error.message, messageId = it.error.messageId)
            }
        }
    }
}
