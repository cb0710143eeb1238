// Renders RatingViewModel's rate state in RatingProfileFragment: progress, error toast, and the bar's interactivity.
package app.rating

import android.view.View
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveRatingCoroutine(
    private val fragment: RatingProfileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.profileStateFlow.collect { state ->
            fragment.binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            state.messageId?.let {
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
                state.messageId = null
            }
            state.rated?.let { rated ->
                // A rated profile locks the bar; a removed rating opens it again.
                fragment.setRatingInteractive(rated)
            }
        }
    }
}
