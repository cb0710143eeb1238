/*
 * Fetches the next page of a user list chosen by listType and passes each response to
 * FetchListCollector. The request asks for page + 1, and the collector writes back the returned
 * page, so page 0 requests 1 and a reply for page 1 makes the next call request 2.
 */
package app.binding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal suspend fun fetchListCoroutine(
    viewModel: UserListViewModel
) {
    viewModel.stateFlow.update {
        val isFirstPage = viewModel.page == 0
        it.copy(
            isInitialLoading = isFirstPage,
            isPaginating = !isFirstPage
        )
    }

    viewModel.isLoading = true

    val page = viewModel.page + 1

    val apiCall = when (viewModel.listType) {
        // Types 0 and 1 take no page argument; any type other than 0 to 4 throws before a request
        // is made.
        0 -> viewModel.profileApi.getFollowers()
        1 -> viewModel.profileApi.getFollowings()
        2 -> viewModel.relationApi.getFollowers(viewModel.userId, page)
        3 -> viewModel.relationApi.getFollowings(viewModel.userId, page)
        4 -> viewModel.blockedUsersApi.getBlockedUsersList(page)
        else -> throw IllegalStateException("Unsupported list type!")
    }

    apiCall.collect(FetchListCollector(viewModel))
}

/** Launchable form of [fetchListCoroutine] (`new FetchListCoroutine(vm, null)` from Java, `.run()` from Kotlin). */
class FetchListCoroutine(
    private val viewModel: UserListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    suspend fun run() = fetchListCoroutine(viewModel)

    /**
     * Makes the object usable as a suspend block over a CoroutineScope, running the same fetch as
     * run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
