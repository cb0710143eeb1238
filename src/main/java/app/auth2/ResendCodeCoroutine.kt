/*
 * Resends the verification code and folds each repository result into authState. Loading is
 * switched on first. A Success clears loading and resendCode, and a Failure copies the error's
 * message and messageId and clears loading. ResendCodeCoroutine exposes the same call as a suspend
 * function of a CoroutineScope, so it can be handed to launch, and it ignores the scope.
 */
package app.auth2

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.resendCodeCoroutine() {
    authState.update { it.copy(isLoading = true) }
    // An emission that is neither Success nor Failure leaves authState untouched, so isLoading
    // stays true after it.
    authRepository.sendVerifyCode("")
        .collect { result ->
            if (result is Success) {
                authState.update {
                    it.copy(
                        isLoading = false,
                        resendCode = false,
                    )
                }
            } else if (result is Failure) {
                result.error.also { error ->
                    authState.update {
                        it.copy(
                            message = error.message,
                            messageId = error.messageId,
                            isLoading = false,
                        )
                    }
                }
            }
        }
}

/**
 * The launchable form of resendCodeCoroutine.
 */
class ResendCodeCoroutine(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resendCodeCoroutine()
}
