/*
 * Forwards each user, or null, from the view model's userFlow to UserProfileCollector. It runs
 * until that flow completes or its coroutine is cancelled.
 */
package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveUserProfileJob(
    private val activity: ProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = execute()


    suspend fun execute() {
        activity.viewModel.userFlow.collect(UserProfileCollector(activity))
    }
}
