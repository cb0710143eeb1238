/*
 * Renders the user list screen's state while the activity is at least STARTED. repeatOnLifecycle
 * restarts collection on each start and cancels it on stop. Each emitted state drives the progress
 * bar, error toasts, scroll position, both adapters and the paging footer. One-shot fields such as
 * errors, the scroll request, new users or raters and the footer flag are nulled or reset on the
 * flow's current value once handled. This stops a restarted collection from repeating them.
 */
package app.binding2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.showToast
import app.ui.showToastMessage as showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.torletor.memorial.ui.view.user_list.UserListActivity

class UserListStateCollector(
  private val activity: UserListActivity,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = collect()

  suspend fun collect() {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      activity.viewModel.stateFlow.collect { state ->
        with(activity) {
          binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
          // During a load only the main progress bar shows, so the paging footer is hidden.
          if (state.loading) {
            binding.loadingFooter.visibility = View.GONE
          }
          // Both error fields are cleared after the toast so the same error is not toasted again
          // on a later collection.
          if (state.errorMessage != null) {
            showToast(state.errorMessage!!)
            viewModel.stateFlow.value.errorMessage = null
            viewModel.stateFlow.value.errorRes = null
          }
          if (state.errorRes != null) {
            showToast(state.errorRes!!)
            viewModel.stateFlow.value.errorMessage = null
            viewModel.stateFlow.value.errorRes = null
          }
          if (state.scrollToTop) {
            // The scroll is posted so it runs after the current layout pass has handled any list
            // change.
            binding.recyclerView.post {
              binding.recyclerView.scrollToPosition(0)
            }
            viewModel.stateFlow.value.scrollToTop = false
          }
          if (state.users != null) {
            // A later page is added below the rows already shown.
            mUserAdapter.differ.submitList(if (viewModel.page > 1) mUserAdapter.differ.currentList + state.users!! else state.users)
            viewModel.stateFlow.value.users = null
          }
          // Raters follow the same paging rule as users. On page 1 the list is replaced. On page
          // 3, with 40 rows shown and 20 arriving, the adapter receives 60.
          if (state.raters != null) {
            mRaterAdapter.differ.submitList(if (viewModel.page > 1) mRaterAdapter.differ.currentList + state.raters!! else state.raters)
            viewModel.stateFlow.value.raters = null
          }
          // A non-null footer means another page is being fetched. The footer is shown, and the
          // flag is cleared so it is not shown again.
          if (state.footer != null) {
            binding.loadingFooter.visibility = View.VISIBLE
            viewModel.stateFlow.value.footer = null
          } else {
            // The page has arrived (or failed), so the paging footer goes.
            binding.loadingFooter.visibility = View.GONE
          }
        }
      }
    }
  }
}
