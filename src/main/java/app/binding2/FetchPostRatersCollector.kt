/*
 * Turns each paginated post-raters response into view-model state. A success stores the page
 * number, the last-page flag and the raters, and a failure copies the error's message id and text;
 * both paths clear the loading flag. fetchPostRatersCoroutine sets the loading flags first, then
 * collects the response flow with this collector.
 */
package app.binding2

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.PostRater as UserRating
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FetchPostRatersCollector(
    private val viewModel: UserListViewModel
) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        when (value) {
            is Success -> {
                // The cast checks only for PaginatedContent, because the element type is erased at
                // runtime, so the entries are taken as post raters without a check.
                val data = (value.value as PaginatedContent<UserRating>)
                // This is true only when page 1 comes back empty, meaning the post has no raters;
                // a later empty page gives null, with isLastPage true since 0 < 21.
                val isEmptyList = if (data.currentPage == 1 && data.data.isEmpty()) {
                    true
                } else {
                    null
                }
                viewModel.page = data.currentPage
                // A page with fewer than 21 entries is the last one
                viewModel.isLastPage = data.data.size < 21
                // raters holds only this page's entries (the screen adds a later page below the
                // earlier ones); an empty page stores null.
                viewModel.stateFlow.update {
                    it.copy(
                        isInitialLoading = false,
                        isPaginating = false,
                        raters = data.data.ifEmpty { null },
                        endReached = isEmptyList
                    )
                }
            }
            is Failure -> {
                value.error.run {
                    viewModel.stateFlow.update {
                        it.copy(
                            isInitialLoading = false,
                            isPaginating = false,
                            errorMessageId = messageId,
                            errorMessage = message
                        )
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Reset after either branch, once the state flow holds the outcome.
        viewModel.isLoading = false
    }
}
