// Collects the rated user's profile for RatingProfileFragment and rebinds the dialog on every change.
package app.rating

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveProfileCoroutine(
    private val fragment: RatingProfileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.userProfileFlow.collect { profile ->
            fragment.profile = profile
            fragment.bindProfile(profile)
        }
    }
}
