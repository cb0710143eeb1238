/*
 * Renders each PostReportState onto the fragment's views: the loading indicator, the reasons list,
 * the selected reason and toasts. Some flags are one-shot signals. A message or a send failure is
 * toasted and then cleared in the view model's state, so a later emission does not repeat it. A
 * sent report or a failed reason fetch toasts and closes the sheet.
 */
package app.report

import android.view.View
import app.ui.showToast
import com.torletor.memorial.R
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(private val parent: PostReportFragment) : FlowCollector<PostReportState> {


    override suspend fun emit(state: PostReportState) {
        /**
         * main loading indicator
         */
        parent.binding.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        /** show reasons when they are ready **/
        parent.binding.reasonsLayout.visibility = if (state.showReasons) View.VISIBLE else View.GONE

        /** hide selected reason while loading **/
        if (state.isLoading) {
            parent.binding.selectedReasonLayout.visibility = View.GONE
        }

        state.messageId?.let { messageId ->
            parent.showToast(messageId)
            // Resetting messageId keeps the same message from being toasted again on the next
            // emission.
            parent.viewModel.mutableUiState.run { value = value.copy(messageId = null) }
        }

        if (state.reasons != null) {
            parent.adapter.run {
                // The adapter's list is replaced in full while holding a lock on that list, and
                // then the adapter is told that everything changed.
                synchronized(reasons) {
                    reasons.clear()
                    reasons.addAll(state.reasons)
                    notifyDataSetChanged()
                }
            }
        }

        parent.binding.selectedReasonLayout.visibility = if (state.selectedReason != null && !state.isLoading) View.VISIBLE else View.GONE
        state.selectedReason?.run {
            parent.binding.selectedReasonTitle.text = title
        }

        if (state.reportSent != null) {
            parent.showToast(R.string.posted_your_report)
            parent.dismiss()
        }

        if (state.failedToSendReport != null) {
            parent.showToast(R.string.failed_to_posted_your_report)
            parent.viewModel.mutableUiState.run {
                value = value.copy(failedToSendReport = null)
            }
        }
        if (state.failedToFetchReasons != null) {
            parent.showToast(R.string.failed_to_fetch_report_reasons)
            parent.dismiss()
        }
    }
}
