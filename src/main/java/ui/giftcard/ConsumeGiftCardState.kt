// UI state of the gift-card dialog (PhoneInputFragment): loading, one-shot messages, close event.
package ui.giftcard

data class ConsumeGiftCardState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val messageId: Int? = null,
    val closeEvent: Unit? = null,
)
