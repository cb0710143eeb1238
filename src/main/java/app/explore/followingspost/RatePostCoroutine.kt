/*
 * Sends a rating for a post and writes only failures into the view state as a message and message
 * id.
 */
package app.explore.followingspost

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

suspend fun FollowingsPostViewModel.ratePost(raterId: Int, postIdentifier: String) {
    postRepository.ratePost(raterId, postIdentifier).collect {
        if (it is Failure) {
            _state.update { state ->
                state.copy(message = it.error.message, messageId = it.error.messageId)
            }
        }
    }
}
