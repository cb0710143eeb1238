package app.zalmevex

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RateThePostCoroutine(
    private val viewModel: ZalmeVexViewModel,
    private val postId: Int,
    private val rating: String
) {

    class RateResultCollector(
        private val viewModel: ZalmeVexViewModel
    ) : FlowCollector<Response> {
        /**
         * Only failures change state; success emissions are ignored. The error's messageId and
         * message both go into uiState for the screen to show.
         */
        override suspend fun emit(value: Response) {
            if(value is Failure) {
                val error = value.error
                viewModel.uiState.update { it.copy(messageId = error.messageId, message = error.message) }
            }
        }
    }

    suspend fun run() {
        viewModel.postRepository.ratePost(postId, rating).collect(RateResultCollector(viewModel))
    }
}
