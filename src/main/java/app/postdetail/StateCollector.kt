/*
 * Collects the view model's state flow and turns each state into UI effects: toasts, finishing the
 * screen, toggling the send and loading indicators, and resetting the comment input. One-shot
 * fields such as message, messageId and commentSent are set back to null by mutating the current
 * stateFlow value in place. The scope argument is unused.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.view.View
import com.torletor.memorial.R
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import app.ui.showToast
import app.ui.showToastMessage

class StateCollector(
    private val activity: PostDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PostDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        activity.viewModel.state.collect { state ->

            state.message?.let {
                activity.showToastMessage(it)
                // Mutating fields of the current value does not make the StateFlow emit a new
                // value.
                activity.viewModel.stateFlow.value.message = null
                activity.viewModel.stateFlow.value.messageId = null
            }

            state.messageId?.let {
                activity.showToast(it)
                activity.viewModel.stateFlow.value.message = null
                activity.viewModel.stateFlow.value.messageId = null
            }

            // A non-null deleted or blocked value finishes the activity, but the rest of this
            // emission's steps still run.
            state.deleted?.let {
                activity.showToast(R.string.deleted_successfully)
                activity.finish()
            }

            // The send button and its progress indicator are always in opposite states.
            activity.binding.sendCommentButton.visibility = if (state.isSending) View.GONE else View.VISIBLE
            activity.binding.sendCommentProgress.visibility = if (state.isSending) View.VISIBLE else View.GONE

            // true clears the input, false shows a failure toast; either way the flag is reset and
            // the input is enabled again.
            state.commentSent?.let {
                if (it) {
                    activity.binding.commentEditText.setText("")
                } else {
                    activity.showToast(R.string.attempt_failed)
                }
                activity.viewModel.stateFlow.value.commentSent = null
                activity.binding.commentEditText.isEnabled = true
            }

            state.blocked?.let {
                activity.showToast(R.string.blocked_successfully)
                activity.finish()
            }

            // The loading overlay follows isLoading on every emission.
            activity.binding.loadingLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
    }

}
