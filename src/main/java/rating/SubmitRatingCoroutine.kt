// Launchable submit of my rating of a user's profile (RatingProfileFragment): POST user/{id}/rate through the user repository.
package rating

import app.rating.RateProfileState
import app.rating.RatingViewModel
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitRatingCoroutine(
    private val viewModel: RatingViewModel,
    private val userId: Int,
    private val rating: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Sets loading before the request and carries the previous rated flag over, so the screen
        // keeps showing whether the profile was already rated while the request is in flight.
        viewModel.profileState.value = RateProfileState(true, null, viewModel.profileState.value.rated)
        // Each emission replaces the whole state. Success clears loading and any error and sets
        // rated to true; failure clears loading, keeps the old rated value and adds the error's
        // message id. If the flow ends without emitting, loading stays true.
        viewModel.userRepository.rateProfile(userId, rating).collect { response ->
            viewModel.profileState.value = when (response) {
                is Success -> RateProfileState(false, null, true)
                is Failure -> RateProfileState(false, response.error.messageId, viewModel.profileState.value.rated)
            }
        }
    }
}
