package app.binding3

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity

/**
 * Suspends while userProfileFlow emits, so run it in its own coroutine.
 */
suspend fun UserProfileActivity.userProfileObserver() {
    viewModel.userProfileFlow.collect(UserProfileCollector(this@userProfileObserver))
}
