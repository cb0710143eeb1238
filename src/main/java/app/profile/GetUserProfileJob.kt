/*
 * Asks the profile repository to fetch the profile. The object can run as a coroutine block
 * because invoke forwards to execute.
 */
package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GetUserProfileJob(
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = execute()


    suspend fun execute() {
        // Nothing is collected here. The job ends as soon as fetchProfile returns.
        viewModel.profileRepository.fetchProfile()
    }
}
