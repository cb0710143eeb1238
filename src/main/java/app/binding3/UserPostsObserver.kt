/*
 * Collects the view model's profile posts flow into a UserPostsCollector for the activity. The
 * suspend-function class lets Java code launch this as a coroutine block, ignoring the scope and
 * the continuation.
 */
package app.binding3

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UserProfileActivity.userPostsObserver() {
    viewModel.profilePosts.collect(UserPostsCollector(this@userPostsObserver))
}

/** Launchable form of [userPostsObserver] for Java callers. */
class UserPostsObserver(
    private val activity: UserProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.userPostsObserver()
}
