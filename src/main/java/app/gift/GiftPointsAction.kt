// Launchable gift of points to the shown user (GiftPointsFragment's exchange button): POST financial/giftPoints.
package app.gift

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the exchange button with the number of points to give; the receiver is read from the
 * view model's state at run time.
 */
class GiftPointsAction(
    private val viewModel: GiftPointsViewModel,
    private val points: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // With no receiver loaded yet, nothing is sent and the state is left as it is.
        val receiver = viewModel.state.value.receiver ?: return
        // Each emitted response replaces the whole state and keeps the receiver: a Success puts
        // true in the last argument, and a Failure puts the error's message id in the third.
        viewModel.financialRepository.giftPoints(receiver.userId, points).collect { response ->
            viewModel.state.value = when (response) {
                is Success -> GiftPointsState(receiver, false, null, true)
                is Failure -> GiftPointsState(receiver, false, response.error.messageId, null)
            }
        }
    }
}
