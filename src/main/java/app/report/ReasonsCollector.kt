/*
 * Turns each reasons response into UI state. Every response ends loading. A failure sets
 * failedToFetchReasons, which the observer turns into a toast and dismisses the sheet. A success
 * stores the reasons and makes them visible.
 */
package app.report

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.ReportReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReasonsCollector(private val viewModel: PostReportViewModel) :
    FlowCollector<Response<List<ReportReason>>> {

    override suspend fun emit(response: Response<List<ReportReason>>) {
        viewModel.mutableUiState.update { it.copy(isLoading = false) }

        when(response) {
            is Failure -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, failedToFetchReasons = true) }
            }
            is Success -> {
                /** update reasons with ready value **/
                viewModel.mutableUiState.update {
                    // The list is stored as received, so an empty list still sets showReasons to
                    // true.
                    it.copy(isLoading = false, showReasons = true, reasons = response.value)
                }
            }
        }

    }
}
