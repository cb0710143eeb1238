/*
 * Requests following posts for the given intent and folds each emitted result into the view
 * model's state, page counter and empty flag.
 */
package app.explore.followingspost

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

internal suspend fun FollowingsPostViewModel.loadLatestPosts(intent: Int) {
    // On page 0, hasMore is null, so no more-pages flag is shown before the first result; on later
    // pages it is true.
    val hasMore = if (currentPage == 0) null else true
    _state.update { it.copy(isLoading = true, hasMore = hasMore) }
    repository.getFollowingPosts(intent).collect { result ->
        when (result) {
            is Success -> {
                currentPage = result.value.currentPage
                isEmptyResult = result.value.isEmptyResult
                _state.update {
                    val isEmpty = result.value.isEmptyResult
                    // An empty result on the first page means there is nothing to show at all
                    val checkEmpty = if (intent == 1 && isEmpty) true else false
                    // Flags are null instead of false when not set. For example, an empty result
                    // with intent 1 gives isEmpty=true and isFirstPageEmpty=true; with intent 3 it
                    // gives isFirstPageEmpty=null.
                    it.copy(isLoading = false, isEmpty = if (isEmpty) true else null, isFirstPageEmpty = if (checkEmpty) true else null)
                }
            }

            is Failure -> {
                // currentPage stays unchanged on failure, so the next call asks for the same page
                // again.
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        isEmpty = true,
                        messageId = result.error.messageId,
                        message = result.error.message
                    )
                }
            }
        }
        // Set after every emission, whether it succeeded or failed.
        hasMoreLoaded = true
    }
}
