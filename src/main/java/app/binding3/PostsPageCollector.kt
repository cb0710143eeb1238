/*
 * Applies each posts-page response to the view model. A success updates the paging counters and
 * may flag the empty state. A failure stops loading and posts the error message.
 */
package app.binding3

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Pagination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PostsPageCollector(private val viewModel: UserProfileViewModel) : FlowCollector<Response<Pagination>> {

    override suspend fun emit(value: Response<Pagination>) {
        when (value) {
            is Success -> {
                viewModel.currentPage = value.value.currentPage
                viewModel.totalPages = value.value.totalPages
                // Only an empty first page shows the empty state; an empty later page leaves the
                // list already shown.
                if (value.value.isEmptyResult && value.value.currentPage == 1) {
                    viewModel.state.update {
                        it.copy(
                            isLoading = false, emptyState = true
                        )
                    }
                }
            }

            is Failure -> {
                viewModel.state.update {
                    it.copy(
                        isLoading = false, messageRes = value.error.messageId, message = value
                            .error.message
                    )
                }
            }
        }
        // Reopens paging after either outcome, undoing the lock loadPosts sets before its request.
        viewModel.canLoadMore = true
    }
}
