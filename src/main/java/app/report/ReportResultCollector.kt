/*
 * Maps each send-report response into UI state and always ends loading. A failure sets
 * failedToSendReport, which the observer toasts and then resets while the sheet stays open. A
 * success sets reportSent, which makes the observer dismiss the sheet.
 */
package app.report

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReportResultCollector(private val viewModel: PostReportViewModel): FlowCollector<Response<Unit>>{

    override suspend fun emit(response: Response<Unit>) {
        when (response) {
            is Failure -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false, failedToSendReport = true)
                }
            }
            is Success -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false, reportSent = true)
                }
            }
        }
    }
}
