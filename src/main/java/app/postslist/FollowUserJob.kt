/*
 * Follows a user by numeric id through the view model's user repository and collects the returned
 * responses: a Success is ignored, and a Failure writes its error message id and text into the
 * view model's state so that the state observer can show a toast.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FollowUserJob(
    private val viewModel: PostsListViewModel,
    private val userId: Int,
) {
    suspend operator fun invoke() =
        viewModel.userRepository.followUser(userId).collect(FollowUserCollector(viewModel))

    private class FollowUserCollector(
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
