/*
 * Runs as a suspend lambda that collects the view model's uiStateFlow and turns each state into
 * view changes on the fragment. These cover the spinner, the no-post text and the location prompt,
 * plus one-shot events: toasts, opening a user profile and opening the user's own profile. After
 * handling an event it sets that field back to null on uiState.value.
 */
package app.zalmevex

import android.content.Intent
import android.view.View
import app.ui.showFragmentToast
import app.ui.showFragmentToastMessage
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ZalmeVexStateObserver(private val fragment: ZalmeVexFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = observe()

    suspend fun observe() {
        // The spinner shows only while loading with an empty adapter, as on a first load; when
        // later pages load over shown items, it stays hidden.
        fragment.viewModel.uiStateFlow.collect { state ->
            fragment.binding.loadingProgress.visibility =
                if (state.isLoading && fragment.postsInfoAdapter.itemCount == 0) {
                    View.VISIBLE
                } else View.GONE
            if (state.isLoading) {
                fragment.binding.noPostTxt.visibility = View.GONE
                fragment.binding.shouldEnableLocation.visibility = View.GONE
            }

            if (state.addLoadMore != null) {
                fragment.postsInfoAdapter.postDiffer.currentList.isEmpty()
                // Setting a field on uiState.value changes the current state object without
                // emitting. Later update copies then carry null, so the event is handled once.
                fragment.viewModel.uiState.value.addLoadMore = null
            }
            if (state.removeLoadMore != null) {
                fragment.postsInfoAdapter.postDiffer.currentList.isEmpty()
                fragment.viewModel.uiState.value.removeLoadMore = null
            }

            if (state.message != null) {
                showFragmentToastMessage(fragment, state.message!!)
                // Both message fields are cleared together, so neither form of the same error is
                // shown again on a later emission.
                fragment.viewModel.uiState.value.message = null
                fragment.viewModel.uiState.value.messageId = null
            }

            if (state.messageId != null) {
                showFragmentToast(fragment, state.messageId!!)
                fragment.viewModel.uiState.value.message = null
                fragment.viewModel.uiState.value.messageId = null
            }

            if (state.profile != null) {
                UserProfileActivity.Starter.start(fragment.requireActivity(), state.profile!!)
                fragment.viewModel.uiState.value.profile = null
            }

            if (state.noPostFound != null) {
                // Emptying the adapter removes posts left from an earlier load before the no-post
                // text appears.
                if (fragment.postsInfoAdapter.itemCount > 0) {
                    fragment.postsInfoAdapter.submitPosts(emptyList())
                }
                fragment.binding.noPostTxt.visibility = View.VISIBLE
                fragment.viewModel.uiState.value.noPostFound = null
            }

            if (state.shouldEnableLocation != null) {
                fragment.binding.shouldEnableLocation.visibility = View.VISIBLE
                fragment.viewModel.uiState.value.shouldEnableLocation = null
            }

            // Opens the user's own ProfileActivity, unlike state.profile, which starts
            // UserProfileActivity for that profile.
            if (state.openMyProfile != null) {
                val intent = Intent(fragment.requireContext(), ProfileActivity::class.java)
                fragment.startActivity(intent)
                fragment.viewModel.uiState.value.openMyProfile = null
            }
        }
    }
}
