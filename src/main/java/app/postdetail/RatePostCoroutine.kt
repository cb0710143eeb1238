package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
        rating,
        post.identifier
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

/** Launch form of [ratePostCoroutine] used by the Java callers. */
class RatePostCoroutine(
    private val viewModel: PostDetailViewModel,
    private val rating: Int,
    private val post: Post,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ratePostCoroutine(rating, post)
}
