/*
 * Turns each UI state the view model emits into fragment effects: spinner visibility, toasts,
 * empty-page handling and starting profile screens. The outer run collects only while the fragment
 * is at least STARTED. Each one-shot field is consumed after handling by writing null into the
 * current state value.
 */
package app.explore.followingspost

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.view.show
import app.ui.showFragmentToast
import app.ui.showFragmentToastMessage
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCoroutine(private val fragment: FollowingsPostFragment) {

    class ObserveStateInnerCoroutine(private val fragment: FollowingsPostFragment) {
        class StateUpdateCollector(private val fragment: FollowingsPostFragment): FlowCollector<FollowingsPostState> {
            override suspend fun emit(state: FollowingsPostState) {
                // The spinner shows only while loading with an empty adapter. For example,
                // isLoading true with 5 items gives GONE, so a reload over visible posts shows no
                // spinner.
                fragment.binding.loadingProgress.visibility = if(state.isLoading) if(fragment.postsInfoAdapter.itemCount == 0) View.VISIBLE else View.GONE else View.GONE

                // The flag is cleared by mutating the current state object in place. The StateFlow
                // value reference does not change, so this write emits no new state and does not
                // re-run this collector.
                if(state.refreshPosts != null) {
                    fragment.postsInfoAdapter.postDiffer.currentList.isEmpty()
                    fragment.viewModel.uiState.value.refreshPosts = null
                }

                if(state.reloadPosts != null) {
                    fragment.postsInfoAdapter.postDiffer.currentList.isEmpty()
                    fragment.viewModel.uiState.value.reloadPosts = null
                }

                // Both message fields are cleared after either toast, so a text message and a
                // resource message are consumed together as one event.
                state.message?.let {
                    showFragmentToastMessage(fragment, it)
                    fragment.viewModel.uiState.value.message = null
                    fragment.viewModel.uiState.value.messageId = null
                }

                state.messageId?.let {
                    showFragmentToast(fragment, it)
                    fragment.viewModel.uiState.value.message = null
                    fragment.viewModel.uiState.value.messageId = null
                }

                // A non-null profile opens another user's profile screen in the hosting activity.
                state.profile?.let {
                    UserProfileActivity.Starter.start(fragment.requireActivity(), it)
                    fragment.viewModel.uiState.value.profile = null
                }

                // Old items are cleared only when present, so an already empty adapter is not
                // resubmitted before the placeholder shows.
                state.isFirstPageEmpty?.let {
                    if(fragment.postsInfoAdapter.itemCount > 0) fragment.postsInfoAdapter.submitPosts(emptyList())
                    fragment.binding.noPostTxt.show()
                    fragment.viewModel.uiState.value.isFirstPageEmpty = null
                }

                // Here the current user's own profile screen is opened rather than the user
                // profile screen.
                state.openMyProfile?.let {
                    // The intent is built and started
                    fragment.startActivity(Intent(fragment.requireContext(), ProfileActivity::class.java))
                    fragment.viewModel.uiState.value.openMyProfile = null
                }
            }
        }

        suspend fun run() {
            fragment.viewModel.uiState.collect(StateUpdateCollector(fragment))
        }
    }

    /**
     * repeatOnLifecycle starts a new inner collection each time the fragment reaches STARTED and
     * cancels it when the fragment drops below. It suspends until the lifecycle is destroyed.
     */
    suspend fun run() {
        return fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveStateInnerCoroutine(fragment).run()
        }
    }
}
