/*
 * Renders each edit-post state on the activity. It toggles the loading indicator against the
 * content, shows any pending error as a toast, and finishes the activity once done is set.
 */
package app.editpost

import android.view.View
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.edit_post.EditPostActivity
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(private val activity: EditPostActivity): FlowCollector<EditPostState> {
    override suspend fun emit(value: EditPostState) {
        // isLoading alone decides visibility, so the indicator and the content are always in
        // opposite states.
        activity.binding.loadingIndicator.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        activity.binding.contentLayout.visibility = if (value.isLoading.not()) View.VISIBLE else View.GONE

        if (value.errorMessage != null) {
            activity.showToastMessage(value.errorMessage!!)
            activity.viewModel.state.value.errorMessage = null
            activity.viewModel.state.value.errorResId = null
        }

        if (value.errorResId != null) {
            activity.showToast(value.errorResId!!)
            activity.viewModel.state.value.errorMessage = null
            activity.viewModel.state.value.errorResId = null
        }

        // done only needs to be non-null; its value is not inspected.
        if (value.done != null) {
            activity.finish()
        }
    }
}
