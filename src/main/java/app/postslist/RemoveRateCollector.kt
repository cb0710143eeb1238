package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RemoveRateCollector(
    private val viewModel: PostsListViewModel
) : FlowCollector<Response> {

    override suspend fun emit(
        value: Response
    ) {
        // Only failures change state. A success emits nothing that is shown here.
        if (
            value is Failure
        ) {

            // update retries the copy atomically, so concurrent state changes are not lost.
            viewModel.state.update {
                it.copy(
                    messageRes =
                        value.error.messageId,

                    messageText =
                        value.error.message
                )
            }

        }
    }
}
