/*
 * Removes a post rating by its string id, collecting the repository's delete flow into
 * RemoveRateCollector, and the class wraps the call as a suspend function on a CoroutineScope.
 */
package app.binding3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun removeRate(viewModel: UserProfileViewModel, postRateId: String) {
    viewModel.postRepository
        .deletePostRate(postRateId)
        .collect(RemoveRateCollector(viewModel))
}

/** Launchable form of [removeRate] for Java callers. */
class RemoveRateContinuation(
    private val viewModel: UserProfileViewModel, private val postRateId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = removeRate(viewModel, postRateId)
}
