// Launchable removal of my rating of a user's profile (long click in RatingProfileFragment): DELETE user/{id}/rate.
package app.rating

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * On success the state becomes not loading and not rated, and ObserveRatingCoroutine passes that
 * false to setRatingInteractive; on failure rated is kept and the error's messageId is set for a
 * toast.
 */
class RateProfileCoroutine(
    private val viewModel: RatingViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Shows progress first while carrying the current rated value, so the bar keeps its state
        // until a response arrives.
        viewModel.profileState.value = RateProfileState(true, null, viewModel.profileState.value.rated)
        viewModel.userRepository.deleteRateProfile(userId).collect { response ->
            viewModel.profileState.value = when (response) {
                is Success -> RateProfileState(false, null, false)
                is Failure -> RateProfileState(false, response.error.messageId, viewModel.profileState.value.rated)
            }
        }
    }
}
