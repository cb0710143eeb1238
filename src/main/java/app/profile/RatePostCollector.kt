/*
 * Records failures from the post-rating request as error text and id in the profile state.
 * Successful emissions change nothing, and the loading fields are never touched.
 */
package app.profile

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RatePostCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        if (value is Failure) {
            val error = value.error
            viewModel.state.update { currentState ->
                currentState.copy(errorMessage = error.message, errorMessageId = error.messageId)
            }
        }
    }
}
