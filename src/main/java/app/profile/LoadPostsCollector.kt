/*
 * Applies each posts-page response to the profile view model. A Success's Pagination sets the page
 * counters and ends loading, while a Failure ends loading and stores its error text and id. Every
 * emission then sets the loading flag back to true so that loadPosts can run again.
 */
package app.profile

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Pagination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadPostsCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        val errorValue = when (value) {
            is Success -> {
                // The Success payload must be a Pagination, or this cast throws.
                val pagination = value.value as Pagination
                viewModel.currentPage = pagination.currentPage
                viewModel.totalPages = pagination.totalPages

                // isEmpty is set only when page 1 comes back empty; an empty later page leaves
                // isEmpty untouched.
                if (pagination.isEmptyResult && pagination.currentPage == 1) {
                    viewModel.state.update { currentState ->
                        currentState.copy(
                            loading = false,
                            isEmpty = true
                        )
                    }
                } else {
                    viewModel.state.update { currentState ->
                        currentState.copy(loading = false)
                    }
                }

                null
            }

            is Failure -> value
        }

        if (errorValue != null) {
            val error = errorValue.error
            viewModel.state.update { currentState ->
                currentState.copy(
                    loading = false,
                    errorMessage = error.message,
                    errorMessageId = error.messageId
                )
            }
        }

        // This runs after both branches, so a failed page also re-enables loading. Because
        // currentPage stays unchanged on failure, the next call retries the same page.
        viewModel.loading = true
    }
}
