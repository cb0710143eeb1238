/*
 * Mirrors the view model's state onto the screen while the activity is at least started, and
 * restarts collection whenever it starts again. Any non-null postShared, whether true or false,
 * closes the screen.
 */
package app.newpost

import androidx.core.view.isVisible
import app.ui.showToast
import com.torletor.memorial.ui.view.new_post.NewPostActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObserveStateCoroutine(private val activity: NewPostActivity) {
  suspend operator fun invoke() {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      activity.viewModel.state.collect { state ->
        activity.binding.idleView.isVisible = !state.loading
        activity.binding.loadingView.isVisible = state.loading
        state.messageId?.apply {
          activity.showToast(this)
          // Setting the field to null on the current value emits nothing, but it stops a later
          // re-collection from showing the same toast again.
          activity.viewModel.mutableState.value.messageId = null
        }
        state.imageUploaded?.apply {
          if (this && activity.viewModel.canNavigate)
            activity.submitPost()
          activity.viewModel.mutableState.value.imageUploaded = null
        }
        state.postShared?.apply {
          activity.onBackPressedDispatcher.onBackPressed()
        }
      }
    }
  }
}
