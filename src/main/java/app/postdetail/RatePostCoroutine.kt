package app.postdetail

import com.torletor.memorial.data.Failure
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.update

/**
 * Function is responsible for rating a particular post and eventually receive corresponding
 * api response success or failure
 */
internal suspend fun PostDetailViewModel.ratePostCoroutine(
    rating: Int,
    post: Post
) {
    // Only the post's identifier is sent along with the rating.
    postRepository.ratePost(
        rating = rating,
        identifier = post.identifier
    ).collect {
        // Only failures are reported, by putting the error's message id and text into the UI
        // state.
        when(it) {
            is Failure -> {
                val error = it.error
                stateFlow.update { uiState ->
                    uiState.copy(
                        messageId = error.messageId,
                        message = error.message
                    )
                }
            }
            else -> Unit
        }
    }
}
