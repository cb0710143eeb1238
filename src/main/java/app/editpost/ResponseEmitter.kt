/*
 * Applies each edit-post response to the view model. Success sets done, failure copies the error's
 * resource id and message into the state, and both set isSubmitting to true.
 */
package app.editpost

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ResponseEmitter(private val viewModel: EditPostViewModel): FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        when (value) {
            is Success -> {
                viewModel.isSubmitting = true
                viewModel.state.update {
                    // done holds Unit rather than a flag, so any non-null value signals completion
                    // to StateEmitter.
                    it.copy(done = Unit)
                }
            }
            is Failure -> {
                val error = value.error
                viewModel.isSubmitting = true
                viewModel.state.update {
                    it.copy(
                        errorResId = error.messageId,
                        errorMessage = error.message
                    )
                }
            }
        }
    }
}
