/*
 * Forwards each value of the activity's view-model state flow to StateEmitter.
 */
package app.editpost

import com.torletor.memorial.ui.view.edit_post.EditPostActivity

class CollectStateJob(private val activity: EditPostActivity) {
    suspend fun run() {
        activity.viewModel.state.collect(StateEmitter(activity))
    }
}
