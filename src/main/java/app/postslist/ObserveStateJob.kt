/*
 * Turns view model state into one-off screen effects while the activity is at least started. The
 * overlay follows the loading flag, and toast texts or message ids are shown. A pending user
 * profile or own-profile request opens the matching screen. After acting, each handled field is
 * cleared by assigning null on the current state object rather than by emitting a copy.
 */
package app.postslist

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.posts_list.PostsListActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateJob(private val activity: PostsListActivity) {
    /**
     * repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
     * start. Because a StateFlow hands its current value to each new collector, the cleared fields
     * keep a restart from repeating a toast or navigation.
     */
    suspend operator fun invoke() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.state.collect(StateEffectCollector(activity))
    }

    private class StateEffectCollector(
        private val activity: PostsListActivity
    ) : FlowCollector<PostsListState> {
        override suspend fun emit(state: PostsListState) {
            with(activity) {
                binding.overlayLayout.isVisible = state.isLoading

                state.toastMessage?.let {
                    showToastMessage(it)
                    viewModel.stateFlow.value.toastMessage = null
                    viewModel.stateFlow.value.toastMessageId = null
                }
                state.toastMessageId?.let {
                    showToast(it)
                    viewModel.stateFlow.value.toastMessage = null
                    viewModel.stateFlow.value.toastMessageId = null
                }
                state.userProfile?.let {
                    UserProfileActivity.Starter.start(this, it)
                    viewModel.stateFlow.value.userProfile = null
                }
                // The own profile opens the profile screen, then the field is reset.
                state.openOwnProfile?.let {
                    startActivity(Intent(this, ProfileActivity::class.java))
                    viewModel.stateFlow.value.openOwnProfile = null
                }
                state.postPosition?.let {
                    Intent(this, ProfileActivity::class.java)
                    viewModel.stateFlow.value.postPosition = null
                }
            }
        }
    }
}
