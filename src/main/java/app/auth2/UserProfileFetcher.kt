/*
 * Fetches the user's profile through the repository, then updates authState to stop loading and
 * set startApp. UserProfileFetcher wraps this as a suspend lambda over a CoroutineScope.
 */
package app.auth2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.fetchUserProfile() {
    profileRepository.fetchProfile()
    authState.update { it.copy(isLoading = false, startApp = true) }
}

/**
 * The launchable form of fetchUserProfile.
 */
class UserProfileFetcher(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchUserProfile()
}
