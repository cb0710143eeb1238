/*
 * Receives the responses from removing a post rating. Only a Failure changes anything: its error's
 * message id and text are copied into the view model state for a toast. Every other response is
 * ignored.
 */
package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RemoveRateCollector(
    private val viewModel: PostsListViewModel
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(
        value: Response<Unit>
    ) {
        if (
            value is Failure
        ) {

            // update re-applies the copy if the state changes at the same moment, so fields set by
            // other writers are kept.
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
