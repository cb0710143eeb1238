/*
 * Applies each gift-card response to the view model and clears the loading flag in both cases. A
 * success stores the new points and sets a close event, and a failure copies the error's message
 * fields into the state.
 */
package ui.giftcard

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.remote.dto.response.NewPointsResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ConsumeGiftCardCollector(
    val viewModel: PhoneInputState
) : FlowCollector<Response<NewPointsResponse>> {

    suspend fun handleResponse(response: Response<NewPointsResponse>) {
        when (response) {
            is Success -> {
                // Points are stored before the state update, so the close event is never visible
                // before the new points.
                viewModel.points.setPoints(response.value.newPoints)
                // The Unit close event is what ObserveStateCollector checks to show a confirmation
                // toast and dismiss the dialog.
                viewModel.state.update { it.copy(isLoading = false, closeEvent = Unit) }
            }

            is Failure -> {
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        message = response.error.message,
                        messageId = response.error.messageId
                    )
                }
            }
        }
    }

    override suspend fun emit(value: Response<NewPointsResponse>) {
        handleResponse(value)
    }
}
