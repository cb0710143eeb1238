package ui.giftcard

class ConsumeGiftCardLambda(
    val viewModel: PhoneInputState,
    val code: String
) {

    suspend fun invokeSuspend() {
        // Every response from the API flow is applied to the view model state.
        viewModel.api.consumeGiftCard(code).collect(ConsumeGiftCardCollector(viewModel))
    }
}
