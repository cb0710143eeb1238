/*
 * Starts the consume request for the code: it marks the state as loading, then collects the API
 * flow into a ConsumeGiftCardCollector, which clears loading again.
 */
package ui.giftcard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ConsumeGiftCardLambda(
    val viewModel: PhoneInputState,
    val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Loading is set before the request starts, so the input is hidden while waiting.
        viewModel.state.update { it.copy(isLoading = true) }
        viewModel.api.consumeGiftCard(code).collect(ConsumeGiftCardCollector(viewModel))
    }
}
