/*
 * Loads one post and then the next page of its comments, keeping the paging counters on the view
 * model. The call turns isLoading on, stores a successful result in post and, if pages remain,
 * launches a separate coroutine in viewModelScope for the comments. That child is not awaited, so
 * isLoading turns off before comments arrive. A comment success advances currentPage and
 * totalPages, and a comment or post failure writes the message fields into stateFlow.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun PostDetailViewModel.fetchPostCoroutine(postIdentifier: String) {
    stateFlow.update { it.copy(isLoading = true) }
    postRepository.getPostDetail(
        postIdentifier
    ).collect {
        when(it) {
            is Success -> {
                post = it.value

                // With the defaults currentPage 0 and totalPages 1, the first call fetches page 1.
                // Once a response makes currentPage equal to totalPages, later calls skip the
                // comments request.
                if (currentPage != totalPages) {
                    viewModelScope.launch {
                        val nextPage = currentPage + 1

                        postRepository.getPostComments(
                            post!!.identifier,
                            nextPage
                        ).collect { result ->
                            when(result) {
                                is Success -> {
                                    val pagination = result.value
                                    currentPage = pagination.currentPage
                                    totalPages = pagination.totalPages
                                }
                                is Failure -> {
                                    // isFirstPage is true only when page 1 failed. For any other
                                    // page null is written, so a failed page 3 sets isFirstPage to
                                    // null.
                                    val isFirstPage = (nextPage == 1)
                                    val code = result.error
                                    stateFlow.update { uiState ->
                                        uiState.copy(
                                            messageId = code.messageId,
                                            message = code.message,
                                            isFirstPage = if (isFirstPage) true else null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                stateFlow.update { it.copy(isLoading = false) }
            }
            is Failure -> {
                val error = it.error
                stateFlow.update { uiState ->
                    uiState.copy(
                        isLoading = false,
                        messageId = error.messageId,
                        message = error.message
                    )
                }
            }
        }
    }
}

/** Launch form of [fetchPostCoroutine] used by the Java callers. */
class FetchPostCoroutine(
    private val viewModel: PostDetailViewModel,
    private val postIdentifier: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchPostCoroutine(postIdentifier)
}
