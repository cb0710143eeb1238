package app.report

import kotlinx.coroutines.flow.update

class SendReportJob(
    private val viewModel: PostReportViewModel,
    private val postId: String,
    private val description: String
) {

    suspend fun sendReport() {
        // The reasons list is hidden and the loader shown before the request starts.
        viewModel.mutableUiState.update {
            it.copy(isLoading = true, showReasons = false)
        }

        // A reason must be selected before sendReport runs; a null selection throws here.
        val reason = viewModel.mutableUiState.value.selectedReason!!.id

        viewModel.reportRepository
            .sendPostReport(reason, postId, description)
            .collect(ReportResultCollector(viewModel))
    }
}
