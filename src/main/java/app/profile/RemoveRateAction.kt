// Launchable remove-rating action for ProfileActivity's posts: removes my rating through ProfileViewModel.
package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveRateAction(
    private val viewModel: ProfileViewModel,
    private val rateId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.removeRate(rateId)
}
