/*
 * Collects the view model's search-result flow and pushes each emitted list into the activity's
 * adapter. The outer run suspends for as long as the flow keeps emitting, handing every list to
 * the nested SearchResultCollector. That collector hides the empty view when results arrive, then
 * submits the list to the adapter's differ.
 */
package explore.search.flows

import android.view.View
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveSearchResultCollector(private val activity: ExploreSearchActivity) {

    // region Launch
    suspend fun run() {
        // observe search results
        activity.viewModel.searchResult.collect(SearchResultCollector(activity))
    }
    // endregion

    // region FlowCollector
    class SearchResultCollector(private val activity: ExploreSearchActivity) : FlowCollector<List<Any>> {

        // region Methods
        override suspend fun emit(value: List<Any>) {
            // An empty list leaves the empty view untouched, because showing it is driven by the
            // state collector's emptyResult flag instead.
            if (value.isNotEmpty()) {
                activity.binding.emptyView.visibility = View.GONE
            }

            activity.mAdapter.differ.submitList(value)
        }
        // endregion
    }
    // endregion
}
