/*
 * Records failures from deleting a post rating as error text and id in the profile state, which
 * clearError later resets. Successful emissions are ignored.
 */
package app.profile

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RemoveRateCollector(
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
