package app.editpost

import app.raltefen.repeatOnLifecycle
import com.torletor.memorial.ui.view.edit_post.EditPostActivity

/**
 * Collection is tied to the activity lifecycle, and each restart builds a fresh CollectStateJob.
 */
class ObserveStateJob(private val activity: EditPostActivity) {
    suspend fun run() {
        repeatOnLifecycle(activity) { CollectStateJob(activity).run() }
    }
}
