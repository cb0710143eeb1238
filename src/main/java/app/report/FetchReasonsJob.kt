/*
 * Coroutine body that fetches report reasons from the view model's repository and hands each
 * response to ReasonsCollector, which writes it into the shared UI state.
 */
package app.report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchReasonsJob(private val viewModel: PostReportViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PostReportViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetchReasons()


    suspend fun fetchReasons() {
        viewModel.reportRepository
            .getPostReportReasons()
            .collect(ReasonsCollector(viewModel))
    }
}
