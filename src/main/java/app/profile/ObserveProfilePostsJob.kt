/*
 * Connects the view model's posts flow to the profile screen. Each emitted list goes to
 * ProfilePostsCollector, which updates the views and the posts adapter.
 */
package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveProfilePostsJob(
    private val activity: ProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = execute()


    suspend fun execute() {

        // collect suspends for as long as the flow keeps emitting, so the job runs until the flow
        // completes or its coroutine is cancelled.
        activity.viewModel
            .postsFlow
            .collect(
                ProfilePostsCollector(activity)
            )
    }
}
