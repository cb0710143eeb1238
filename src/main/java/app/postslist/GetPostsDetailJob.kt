/*
 * Loads details for a comma-separated list of post ids and records where one chosen post sits in
 * that list. The loading flag is raised before the request and lowered by either response; a
 * Success stores the position, and a Failure stores its error for a toast.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GetPostsDetailJob(
    private val viewModel: PostsListViewModel,
    private val postIds: String,
    private val postId: String,
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.update { it.copy(isLoading = true) }
        viewModel.postRepository.getPostsDetail(postIds)
            .collect(PostsDetailCollector(postIds, postId, viewModel))
    }

    private class PostsDetailCollector(
        private val postIds: String,
        private val postId: String,
        private val viewModel: PostsListViewModel,
    ) : FlowCollector<Response<Unit>> {
        override suspend fun emit(response: Response<Unit>) {
            when (response) {
                is Success -> viewModel.stateFlow.update {
                    // This is the index of postId among the comma-split ids: "a,b,c" with "b"
                    // gives 1, and no exact match gives -1.
                    it.copy(isLoading = false, postPosition = postIds.split(",").indexOf(postId))
                }
                is Failure -> viewModel.stateFlow.update {
                    it.copy(
                        isLoading = false,
                        toastMessageId = response.error.messageId,
                        toastMessage = response.error.message,
                    )
                }
            }
        }
    }
}
