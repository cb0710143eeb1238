/*
 * Fetches the next page of raters for viewModel.postId and feeds each response to
 * FetchPostRatersCollector, which records the returned page.
 */
package app.binding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal suspend fun fetchPostRatersCoroutine(viewModel: UserListViewModel) {
    // Page 0 means nothing has been loaded yet, so it counts as initial loading; any later page
    // counts as paginating.
    viewModel.stateFlow.update {
        val isFirstPage = viewModel.page == 0
        it.copy(
            isInitialLoading = isFirstPage,
            isPaginating = !isFirstPage
        )
    }

    viewModel.isLoading = true

    val postId = viewModel.postId
    val page = viewModel.page + 1
    val apiCall = viewModel.postRatersApi.getPostRatersList(postId, page)

    apiCall.collect(FetchPostRatersCollector(viewModel))
}

/** Launchable form of [fetchPostRatersCoroutine] (`new FetchPostRatersCoroutine(vm, null)` from Java). */
class FetchPostRatersCoroutine(
    private val viewModel: UserListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    suspend fun run() = fetchPostRatersCoroutine(viewModel)

    /**
     * Runs the same fetch when the object is invoked as a suspend block over a CoroutineScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
