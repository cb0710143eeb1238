/*
 * Collects the view model's profile flow into a UserProfileCollector bound to the activity. The
 * UserProfileObserver class wraps this as a suspend block so Java code can launch it, with the
 * scope and continuation unused.
 */
package app.binding3

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UserProfileActivity.userProfileObserver() {
    viewModel.userProfileFlow.collect(UserProfileCollector(this@userProfileObserver))
}

/** Launchable form of [userProfileObserver] for Java callers. */
class UserProfileObserver(
    private val activity: UserProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.userProfileObserver()
}
