/*
 * Loads a user's profile by marking the state as loading, then feeding each emission of the
 * repository's profile flow to UserProfileFlowCollector.
 */
package app.binding3

import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getUserProfileFromId(viewModel: UserProfileViewModel, userId: Int) {
    viewModel.state.update { it.copy(isLoading = true) }
    viewModel.userRepository
        .getUserProfile(userId)
        .collect(UserProfileFlowCollector(viewModel, userId))
}

/** Launchable form of [getUserProfileFromId] for Java callers. */
class GetUserProfileFromIdContinuation(
    private val viewModel: UserProfileViewModel, private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to getUserProfileFromId, so it suspends until the profile flow completes.
     */
    override suspend fun invoke(p1: CoroutineScope) = getUserProfileFromId(viewModel, userId)
}
