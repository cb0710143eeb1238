/*
 * Collects the view model's comments flow and, on each emitted list, hides the loading spinner,
 * shows either the empty-comments layout or the list, and hands the list to the adapter's differ.
 * The class is a suspend function type taking a CoroutineScope, so it can serve directly as a
 * coroutine body; the scope is not used.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.view.hide as gone
import app.view.show as visible
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity

class PostCommentsCollector(
    private val activity: PostDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PostDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // When commentsFlow is null nothing is collected and the call returns at once; otherwise
        // it suspends until the collecting coroutine is cancelled.
        activity.viewModel.commentsFlow?.collect { comments ->

            activity.binding.commentsProgress.gone()

            if (comments.isEmpty()) {
                activity.binding.commentsRecyclerView.gone()
                activity.binding.noCommentLayout.visible()
            } else {
                activity.binding.noCommentLayout.gone()
                activity.binding.commentsRecyclerView.visible()
            }

            activity.commentsAdapter.differ.submitList(comments)
        }
    }
}
