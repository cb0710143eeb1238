package app.postdetail

import com.torletor.memorial.data.Failure
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.removePostRate(post: Post) {
    // Only failures change the state; a successful delete leaves it untouched.
    postRepository.deletePostRate(post.identifier).collect {
        if (it is Failure) {
            val error = it.error
            stateFlow.update { oldState ->
                oldState.copy(messageId = error.messageId, errorMessage = error.message)
            }
        }
    }
}
