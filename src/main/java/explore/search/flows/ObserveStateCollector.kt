/*
 * Collects the view model's uiState flow and mirrors each SearchUiState onto the activity's
 * progress bar, toasts and empty view. Error messages and emptyResult are one-shot: once acted on,
 * they are cleared by mutating fields of the current state value. That mutation does not assign a
 * new value to the state flow, so clearing them does not by itself cause another emission.
 */
package explore.search.flows

import android.view.View
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(private val activity: ExploreSearchActivity) {

    // region Launch
    suspend fun run() {
        // collect state
        activity.viewModel.uiState.collect(UiStateCollector(activity))
    }
    // endregion

    // region FlowCollector
    class UiStateCollector(private val activity: ExploreSearchActivity) : FlowCollector<SearchUiState> {

        // region Methods
        override suspend fun emit(value: SearchUiState) {
            activity.binding.progress.visibility = if (value.isLoading) View.VISIBLE else View.GONE
            // Loading also hides the empty view, so a previous empty result is not left on screen
            // while a new search runs.
            if (value.isLoading) activity.binding.emptyView.visibility = View.GONE

            value.errorMessage?.let {
                showToastMessage(activity, it)
                // If the emitted value is the same object as the current state, clearing
                // errorMessageId here also nulls it on value, so the id-based toast below is
                // skipped.
                activity.viewModel.uiState.value.errorMessage = null
                activity.viewModel.uiState.value.errorMessageId = null
            }

            value.errorMessageId?.let {
                activity.showToast(it)
                activity.viewModel.uiState.value.errorMessage = null
                activity.viewModel.uiState.value.errorMessageId = null
            }

            // Only the presence of emptyResult matters; its Boolean value is never read.
            value.emptyResult?.let {
                activity.binding.emptyView.visibility = View.VISIBLE

                activity.viewModel.uiState.value.emptyResult = null
            }
        }
        // endregion
    }
    // endregion
}
