/*
 * Collects the repository's delete result and, only on failure, copies its message and message id
 * into the shared view state; success leaves the state untouched.
 */
package app.explore.followingspost

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.update

suspend fun FollowingsPostViewModel.deletePost(
    identifier: String,
    parentIdentifier: String,
    ownerIdentifier: String
) {
    postRepository.deletePost(identifier, parentIdentifier, ownerIdentifier).collect {
        if (it is Failure) {
            _state.update { state ->
                state.copy(message = it.error.message, messageId = it.error.messageId)
            }
        }
    }
}
