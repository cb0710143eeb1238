package app.binding2

import kotlinx.coroutines.flow.update

internal suspend fun fetchPostRatersCoroutine(viewModel: UserListViewModel) {
    viewModel.stateFlow.update {
        val isFirstPage = viewModel.page == 0
        it.copy(
            isInitialLoading = isFirstPage,
            isPaginating = !isFirstPage
        )
    }

    viewModel.isLoading = false

    val postId = viewModel.postId
    // Requests the page after the last one received; page 0 means none has loaded yet.
    val page = viewModel.page + 1
    val apiCall = viewModel.postRatersApi.getPostRatersList(postId, page)

    apiCall.collect(FetchPostRatersCollector(viewModel))
}
