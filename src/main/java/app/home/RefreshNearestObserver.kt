/*
 * Reacts to the stored should-refresh-nearest setting. observe maps a null setting to false, and
 * RefreshNearestFlow then drops every false value. RefreshNearestEmitter handles each remaining
 * true by writing false back to the setting and asking the view model to refresh from the last
 * known location.
 */
package app.home

import com.torletor.memorial.ui.view.home.HomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class RefreshNearestObserver(private val activity: HomeActivity) {

    suspend fun observe() {
        // Null becomes false, so a missing setting never triggers a refresh.
        val flow = activity.settingDatastore.shouldRefreshNearest.map { it ?: false }
        RefreshNearestFlow(flow).collect(RefreshNearestEmitter(activity))
    }

    class RefreshNearestEmitter(private val activity: HomeActivity) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            clearNearestRefresh()
        }

        suspend fun clearNearestRefresh() {
            // Writing false first consumes the request, and any false the setting emits afterwards
            // is dropped by RefreshNearestFlow.
            activity.settingDatastore.setShouldRefreshNearest(false)
            activity.viewModel.refreshNearest(activity.locationHelper.lastLocation)
        }
    }

    // Passes on only the true values of the upstream flow
    class RefreshNearestFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(NearestFilterCollector(collector))
        }

        class NearestFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                val shouldRefresh = value
                if (shouldRefresh) downstream.emit(shouldRefresh)
            }
        }
    }
}
