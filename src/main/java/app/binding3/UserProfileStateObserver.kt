/*
 * Collects view model state only while the activity is at least STARTED. repeatOnLifecycle
 * restarts the state launcher on each start, cancels it on stop, and returns only once the
 * activity is destroyed. The class wraps this for Java launch.
 */
package app.binding3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UserProfileActivity.userProfileStateObserver() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { userProfileStateLauncher() }
}

/** Launchable form of [userProfileStateObserver] for Java callers. */
class UserProfileStateObserver(
    private val activity: UserProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.userProfileStateObserver()
}
