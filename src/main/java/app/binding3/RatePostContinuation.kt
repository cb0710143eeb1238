/*
 * Rates a post by collecting the repository's rating flow into RatePostCollector, and the class
 * wraps that call as a suspend function taking a CoroutineScope.
 */
package app.binding3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ratePost(viewModel: UserProfileViewModel, postId: Int, rating: String) {
    viewModel.postRepository.ratePost(postId, rating).collect(RatePostCollector(viewModel))
}

/** Launchable form of [ratePost] for Java callers. */
class RatePostContinuation(
    private val viewModel: UserProfileViewModel, private val postId: Int, private val rating: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns once the rating flow completes.
     */
    override suspend fun invoke(p1: CoroutineScope) = ratePost(viewModel, postId, rating)
}
