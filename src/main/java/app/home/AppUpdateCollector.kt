/*
 * Re-authorizes once the user-agent update emits true, and only while the device has internet.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector

internal class AppUpdateCollector(private val viewModel: HomeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && viewModel.networkHelper.hasInternet())
            viewModel.authorize()
    }
}
