/*
 * Sends a numeric rating for one post through the view model's post repository. Responses go to a
 * collector that ignores Success and, on Failure, copies the error message id and text into the
 * view model's state for a toast.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RatePostJob(
    private val viewModel: PostsListViewModel,
    private val rating: Int,
    private val postId: String,
) {
    /**
     * Returns once the repository flow completes.
     */
    suspend operator fun invoke() {
        viewModel.postRepository.ratePost(rating, postId)
            .collect(RatePostCollector(viewModel))
    }

    private class RatePostCollector(
        private val viewModel: PostsListViewModel
    ) : FlowCollector<Response<Unit>> {
        override suspend fun emit(response: Response<Unit>) {
            when (response) {
                is Success -> Unit
                is Failure -> viewModel.stateFlow.update {
                    it.copy(
                        toastMessageId = response.error.messageId,
                        toastMessage = response.error.message,
                    )
                }
            }
        }
    }
}
