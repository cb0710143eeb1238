/*
 * Checks one username with the account API and writes the outcome into the view model's shared
 * state flow. A success stores the name that was checked together with its availability, and a
 * failure copies the error message and id into state. Either way the job then sets
 * usernameChecked, which the picture upload failure handler reads.
 */
package setuserinfo

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.UsernameAvailability
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CheckUsernameJob(
    private val viewModel: SetUserInfoViewModel,
    private val usernameToCheck: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // first() suspends until the flow emits once and ignores anything it emits after that.
        val response = viewModel.authRepository.checkUsernameAvailability(usernameToCheck).first()
        val failure = when (response) {
            is Success -> {
                val usernameAvailability: UsernameAvailability = response.value
                // The checked name is stored next to the result so that the renderer can compare
                // it with the current field text.
                viewModel.mutableState.update {
                    it.copy(
                        checkedUsername = usernameToCheck,
                        usernameAvailable = usernameAvailability.available
                    )
                }
                null
            }
            is Failure -> response
        }
        if (failure != null) {
            val error = failure.error
            viewModel.mutableState.update {
                it.copy(
                    errorMessage = error.message,
                    errorMessageId = error.messageId,
                )
            }
        }
        viewModel.usernameChecked = true
    }
}
