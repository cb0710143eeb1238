package app.binding3

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity

/**
 * Suspends for as long as profilePosts keeps emitting, so launch it in its own coroutine.
 */
suspend fun UserProfileActivity.userPostsObserver() {
    viewModel.profilePosts.collect(UserPostsCollector(this@userPostsObserver))
}
