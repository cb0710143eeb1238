/*
 * Renders each view model state onto the profile activity: the spinner, toasts, header refresh,
 * profile setup and empty layout. Each one-shot field is acted on when it is non-null. It is then
 * nulled on the current state value directly, with no new emission, so later copies of the state
 * do not repeat it.
 */
package app.binding3

import android.view.View
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.FlowCollector
import app.ui.showToast
import app.view.hide
import app.view.show
import app.ui.showToastMessage


class UserProfileStateCollector(private val activity: UserProfileActivity) : FlowCollector<UserProfileState> {

    override suspend fun emit(value: UserProfileState) {
        // The spinner shows only while loading with no posts yet, so loading later pages does not
        // cover the list.
        activity.binding.loadingProgress.visibility = if (value.isLoading &&
            activity.postsInfoAdapter.itemCount == 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (value.loadMore != null) {
            val timeLines = activity.postsInfoAdapter.postDiffer.currentList
            timeLines.isEmpty()
            activity.viewModel.state.value.loadMore = null
        }

        if (value.refreshProfile != null) {
            activity.userProfileInfoAdapter.notifyItemRangeChanged(0, 1)
            activity.viewModel.state.value.refreshProfile = null
        }

        // When value is still the current state object, clearing both fields here also skips the
        // resource toast below.
        if (value.message != null) {
            activity.showToastMessage(value.message!!)
            activity.viewModel.state.value.message = null
            activity.viewModel.state.value.messageRes = null
        }

        if (value.messageRes != null) {
            activity.showToast(value.messageRes!!)
            activity.viewModel.state.value.message = null
            activity.viewModel.state.value.messageRes = null
        }

        if (value.setupProfile != null) {
            activity.setupProfile()
            activity.viewModel.state.value.setupProfile = null
        }

        if (value.emptyState != null) {
            activity.binding.loadingProgress.hide()
            activity.binding.noMediaLayout.show()
            activity.viewModel.state.value.emptyState = null
        }
    }
}
