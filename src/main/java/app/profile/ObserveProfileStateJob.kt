/*
 * Feeds every profile state from the view model's uiState into ProfileStateCollector, which
 * updates the screen. It suspends until the flow completes or the coroutine is cancelled.
 */
package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveProfileStateJob(
    private val activity: ProfileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = execute()


    suspend fun execute() {

        activity.viewModel.uiState
            .collect(
                ProfileStateCollector(activity)
            )
    }
}
