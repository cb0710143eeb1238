/*
 * Coroutine body that collects the fragment view model's uiState and renders each state through
 * ObserveStateCollector; collect suspends until the flow completes or the coroutine is cancelled.
 */
package app.report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveStateJob(private val parent: PostReportFragment) : suspend (CoroutineScope) -> Unit {
    constructor(parent: PostReportFragment, continuation: Continuation<*>?) : this(parent)

    override suspend fun invoke(scope: CoroutineScope) = observeState()


    suspend fun observeState() {
        parent.viewModel.uiState.collect(ObserveStateCollector(parent = parent))
    }
}
