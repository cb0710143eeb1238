/*
 * Renders each emitted state onto the dialog. While loading, the phone input and submit button are
 * swapped for a progress view. Pending messages are shown as toasts and then cleared, and a close
 * event shows a confirmation and dismisses the dialog.
 */
package ui.giftcard

import android.view.View
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.R
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(
    val dialog: PhoneInputFragment
) : FlowCollector<ConsumeGiftCardState> {

    override suspend fun emit(state: ConsumeGiftCardState) {
        dialog.binding.phoneInput.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        dialog.binding.submitButton.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        dialog.binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE


        state.message?.let {
            dialog.showToastMessage(it)

            // The compare-and-set retry clears both message fields without losing a concurrent
            // update, so the same toast is not shown again on the next emission.
            var success = false
            while (!success) {
                val currentValue = dialog.state.value.state.value
                val updated = currentValue.copy(
                    message = null,
                    messageId = null
                )
                success =
                    dialog.state.value.state.compareAndSet(currentValue, updated)
            }
        }

        state.messageId?.let {
            dialog.showToast(it)

            // Same clearing loop, for a message given as a resource id.
            var success = false
            while (!success) {
                val currentValue = dialog.state.value.state.value
                val updated = currentValue.copy(
                    message = null,
                    messageId = null
                )
                success =
                    dialog.state.value.state.compareAndSet(currentValue, updated)
            }
        }

        // A close event is set only after a successful consume.
        if (state.closeEvent != null) {
            dialog.showToast(R.string.gift_card_consumed)
            dialog.dismiss()
        }
    }
}
