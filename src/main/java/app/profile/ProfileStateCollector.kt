/*
 * Applies each profile state to the screen. State fields that work as one-shot events are reset in
 * the view model after they are handled: loaded results, errors, open-post requests, the empty
 * flag and deletions. This stops a later emission of the same state from repeating them. The reset
 * goes through update, so it can itself cause another emission, which this collector then sees
 * with the field cleared.
 */
package app.profile

import app.view.hide
import app.view.show
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileStateCollector(
    private val activity: ProfileActivity
) : FlowCollector<ProfileState> {

    override suspend fun emit(
        value: ProfileState
    ) {
        emitState(value)
    }

    /**
     * The spinner shows only while loading and while concatAdapter has no items, so a reload over
     * existing content keeps the spinner hidden.
     */
    private suspend fun emitState(state: ProfileState) {


        // loading
        activity.binding.progressBar.visibility =
            if (state.loading && activity.concatAdapter.itemCount == 0) android.view.View.VISIBLE
            else android.view.View.GONE

        // posts loaded
        if (state.postsResult != null) {
            if (activity.postsInfoAdapter.postDiffer.currentList.isEmpty()) {
            }

            // Clearing postsResult marks the load as handled.
            activity.viewModel.state.update {
                it.copy(postsResult = null)
            }
        }

        // error (STRING)
        state.errorMessage?.let {
            activity.showToastMessage(it)
            // If errorMessage and errorMessageId are both set, both toasts are shown and
            // clearError runs twice.
            activity.viewModel.clearError()
        }

        // error (RES)
        state.errorMessageId?.let {
            activity.showToast(it)
            activity.viewModel.clearError()
        }

        //Open Post
        state.openPostEvent?.let {
            // openPostEvent is the trigger, but the id comes from openPost. The !! throws if the
            // event is set while openPost is null.
            PostDetailActivity.Starter
                .start(activity, state.openPost!!.identifier)

            activity.viewModel.state.update { current ->
                current.copy(openPost = null, openPostEvent = null)
            }
        }

        //Empty
        if (state.isEmpty) {
            activity.binding.progressBar.hide()
            activity.binding.contentLayout.show()

            // Resetting isEmpty stops the next emission from forcing contentLayout visible again.
            activity.viewModel.state.update { current ->
                current.copy(isEmpty = false)
            }
        }

        //Post deleted
        state.postDeleted?.let {

            // Waits 50 ms before reading the adapter's item count. This collector handles no other
            // state until the delay ends.
            delay(50)

            if (activity.concatAdapter.itemCount == 0) {
                // applyPostsLayout(0) is called only when the deletion left the concatenated
                // adapter with no items.
                activity.applyPostsLayout(0)
            }

            activity.viewModel.state.update { current ->
                current.copy(postDeleted = null)
            }
        }

    }
}
