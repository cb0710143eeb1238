/*
 * Collects the activity's state while it is at least STARTED, cancelling below that and restarting
 * on return.
 */
package app.editpost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torletor.memorial.ui.view.edit_post.EditPostActivity

class ObserveStateJob(private val activity: EditPostActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { CollectStateJob(activity).run() }
    }
}
