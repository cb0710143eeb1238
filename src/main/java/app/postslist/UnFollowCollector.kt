/*
 * Handles the responses from unfollowing a user. A Failure puts the error's message id and text
 * into the view model state for a toast. Successful responses leave the state unchanged.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UnFollowCollector(
    private val viewModel: PostsListViewModel
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(
        value: Response<Unit>
    ) {

        if (value is Failure) {

            viewModel.stateFlow.update {
                it.copy(
                    toastMessageId =
                        value.error.messageId,

                    toastMessage =
                        value.error.message
                )
            }
        }
    }
}
