/*
 * Fetches the shown user's profile once and, on failure, puts the error message into the view
 * model state. The class wraps this for Java launch.
 */
package app.binding3

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UserProfileViewModel.userProfileLoader() {
    // first() takes only the first response and then stops collecting; a Success result is not
    // used here.
    val response = userRepository.getUserProfile(userProfile.userId).first()
    if (response is Failure) {
        state.update {
            it.copy(
                messageRes = response.error.messageId, message = response.error.message
            )
        }
    }
}

/** Launchable form of [userProfileLoader] for Java callers. */
class UserProfileLoader(
    private val viewModel: UserProfileViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.userProfileLoader()
}
