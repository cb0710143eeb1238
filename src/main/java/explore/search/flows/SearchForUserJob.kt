/*
 * Runs a user search as a coroutine job. It first marks uiState as loading, then collects the
 * repository's page-1 search for the query, turning each Response into a uiState update. A Success
 * clears loading and flags an empty result only when page 1 came back empty. A Failure clears
 * loading and copies the error's message id and text. Because the class is a suspend
 * (CoroutineScope) -> Unit, an instance can be passed as a coroutine block, and the continuation
 * argument is ignored.
 */
package explore.search.flows

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Pagination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchForUserJob(
    private val viewModel: SearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so invoking the job behaves the same as calling run directly.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()


    // region Launch
    suspend fun run() {
        // set loading state
        viewModel.uiState.update { it.copy(isLoading = true) }

        // search for a user
        viewModel.repository.searchForUser(query, 1).collect(SearchForUserResultCollector(viewModel))
    }
    // endregion

    // region FlowCollector
    class SearchForUserResultCollector(private val viewModel: SearchViewModel) : FlowCollector<Response<Pagination>> {

        // region Methods
        override suspend fun emit(value: Response<Pagination>) {
            // The when yields the Failure, or null for a Success, so error handling happens once
            // after it.
            val failure = when (value) {
                is Success -> {
                    // This yields true or null, never false, since the state collector shows the
                    // empty view for any non-null value. For example, page 1 with isEmptyResult
                    // gives true, while page 2 or a non-empty page 1 gives null.
                    val hasEmptyResult = if (value.value.currentPage == 1 && value.value.isEmptyResult) true else null
                    viewModel.uiState.update { state -> state.copy(isLoading = false, emptyResult = hasEmptyResult) }
                    null
                }
                is Failure -> value
            }

            if (failure != null) {
                val error = failure.error
                viewModel.uiState.update { state -> state.copy(isLoading = false, errorMessageId = error.messageId, errorMessage = error.message) }
            }
        }
        // endregion
    }
    // endregion
}
