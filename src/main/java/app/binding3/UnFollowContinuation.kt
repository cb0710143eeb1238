/*
 * Unfollows the user whose profile the view model currently holds, sending the repository's result
 * flow to UnFollowCollector.
 */
package app.binding3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun unFollow(
    viewModel: UserProfileViewModel
) {
    // Reads the id from the loaded profile, which UserProfileFlowCollector stores after a
    // successful load.
    val userId = viewModel.userProfile.userId
    viewModel.userRepository.unFollowUser(userId).collect(UnFollowCollector(viewModel))
}

/** Launchable form of [unFollow] for Java callers. */
class UnFollowContinuation(
    private val viewModel: UserProfileViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = unFollow(viewModel)
}
