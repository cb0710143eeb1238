/*
 * Collects the view model's UI state, playing the loading animation while isLoading is true and
 * pausing it otherwise, and shows the empty view whenever an empty message is present; a wrapper
 * class runs it as a suspend lambda.
 */
package app.ui.contacts

import android.view.View
import com.torletor.memorial.ui.view.contacts.ContactActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ContactActivity.observeState() {
    viewModel.uiState.collect {
        if (it.isLoading) {
            binding.loadingAnimation.playAnimation()
        } else {
            binding.loadingAnimation.pauseAnimation()
        }

        if (it.emptyMessage != null) {
            binding.emptyView.visibility = View.VISIBLE

            // The message is cleared by setting the field on the current state object in place,
            // not through update.
            viewModel.state.value.emptyMessage = null
        }
    }
}

/** Launchable form of [observeState] for Java callers. */
class ContactActivityObserveState(
    private val activity: ContactActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.observeState()
}
