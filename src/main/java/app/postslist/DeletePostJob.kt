/*
 * Deletes one post, identified by its id and latitude and longitude strings, through the view
 * model's post repository and reports only failures: a Failure copies its error message id and
 * text into the shared state, and a Success changes nothing.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeletePostJob(
    private val viewModel: PostsListViewModel,
    private val postId: String,
    private val lat: String,
    private val lng: String
) {
    /**
     * Suspends until the repository flow completes, handing each response to the collector below.
     */
    suspend operator fun invoke() {
        viewModel.postRepository.deletePost(postId, lat, lng)
            .collect(DeletePostCollector(viewModel))
    }

    private class DeletePostCollector(
        private val viewModel: PostsListViewModel
    ) : FlowCollector<Response<Unit>> {
        override suspend fun emit(response: Response<Unit>) {
            when (response) {
                is Success -> Unit
                is Failure -> viewModel.stateFlow.update {
                    it.copy(
                        toastMessageId = response.error.messageId,
                        toastMessage = response.error.message
                    )
                }
            }
        }
    }
}
