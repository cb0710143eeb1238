/*
 * Coroutine body that sends a report for one post: it switches the UI to loading with the reasons
 * hidden, takes the selected reason's id from the current state, and passes the repository's
 * responses to ReportResultCollector.
 */
package app.report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SendReportJob(
    private val viewModel: PostReportViewModel,
    private val postId: String,
    private val description: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PostReportViewModel, postId: String, description: String, continuation: Continuation<*>?) : this(viewModel, postId, description)

    override suspend fun invoke(scope: CoroutineScope) = sendReport()

    suspend fun sendReport() {
        viewModel.mutableUiState.update {
            it.copy(isLoading = true, showReasons = false)
        }

        // Requires a selected reason; if selectedReason is null, the !! operator throws
        // NullPointerException before any report is sent.
        val reason = viewModel.mutableUiState.value.selectedReason!!.id

        viewModel.reportRepository
            .sendPostReport(reason, postId, description)
            .collect(ReportResultCollector(viewModel))
    }
}
