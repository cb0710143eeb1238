/*
 * Turns each response from a post deletion into profile state. A Success sets postDeleted, and
 * ProfileStateCollector later reacts to that flag. A Failure stores the error's message id and
 * text instead. The when reduces both cases to one nullable error, so a single step writes the
 * error.
 */
package app.profile

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeletePostCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<Response<*>> {

    override suspend fun emit(
        value: Response<*>
    ) {

        // The when is used as an expression and has no else branch, so Success and Failure must
        // cover every Response.
        val error =
            when (value) {

                is Success -> {

                    viewModel.state.update {
                        it.copy(
                            postDeleted = true
                        )
                    }

                    // Null means there is nothing to report, so the error step below is skipped
                    // after a successful deletion.
                    null
                }

                is Failure -> value
            }

        error?.let { failure ->

            viewModel.state.update {

                it.copy(
                    errorMessageId = failure.error.messageId,
                    errorMessage = failure.error.message
                )
            }
        }
    }
}
