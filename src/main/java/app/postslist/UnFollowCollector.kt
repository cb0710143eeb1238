package app.postslist

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UnFollowCollector(
    private val viewModel: PostsListViewModel
) : FlowCollector<Response> {

    override suspend fun emit(
        value: Response
    ) {

        // Success leaves state unchanged. A Failure sets both message fields so either can be
        // shown.
        if (value is Failure) {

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
