// Sends the verification code to the phone number (the repository stores the number on success).
package app.phoneverify

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SendVerificationCodeAction(
    private val viewModel: PhoneVerifyViewModel,
    private val phoneNumber: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is switched on before the request starts, so the screen shows progress straight
        // away.
        viewModel.mutableState.update { it.copy(isLoading = true) }
        // Only Success and Failure change the state. Any other emitted result leaves isLoading as
        // it is.
        viewModel.authRepository.sendVerifyCode(phoneNumber).collect { result ->
            if (result is Success) {
                // codeSent is the one-shot signal that the screen may go on to the code step.
                viewModel.mutableState.update { it.copy(isLoading = false, codeSent = true) }
            } else if (result is Failure) {
                viewModel.mutableState.update {
                    it.copy(isLoading = false, message = result.error.message, messageId = result.error.messageId)
                }
            }
            // This runs after every emitted result, whatever its kind, so the send button works
            // again even after a failure.
            viewModel.canSendCode = true
        }
    }
}
