package ui.giftcard

class ObserveStateLambda(
    val dialog: PhoneInputFragment
) {
    suspend fun invokeSuspend() {
        // The view model is read once, and this collection keeps using it.
        val viewModel = dialog.state.value
        // The state flow never completes, so this collects for as long as the coroutine lives.
        viewModel.uiState.collect(ObserveStateCollector(dialog))
    }
}
