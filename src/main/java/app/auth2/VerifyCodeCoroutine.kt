/*
 * Verifies an entered code and folds each repository result into authState after switching loading
 * on. A Success of true launches UserProfileFetcher in viewModelScope, and any other Success value
 * clears shouldRegister and loading. A Failure copies the error's message and messageId.
 * VerifyCodeCoroutine wraps the call, with its code, as a block that launch can take.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun AuthViewModel.verifyCodeCoroutine(code: String) {
    authState.update { it.copy(isLoading = true) }
    authRepository.verifyCode(code)
        .collect { result ->
            ready = true
            if (result is Success) {
                when (result.value) {
                    true -> {
                        // The fetch runs as a separate coroutine, and this branch doesn't clear
                        // isLoading, so it stays true here.
                        viewModelScope.launch(block = UserProfileFetcher(this))
                    }

                    else -> {
                        authState.update { it.copy(shouldRegister = false, isLoading = false) }
                    }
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
 * The launchable form of verifyCodeCoroutine.
 */
class VerifyCodeCoroutine(
    private val viewModel: AuthViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyCodeCoroutine(code)
}
