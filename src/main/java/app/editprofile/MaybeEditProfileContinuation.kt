/*
 * Runs EditProfileViewModel.saveProfile when launched in a coroutine scope, which it ignores; the
 * save's loading, message and finished results reach the screen through state.
 */
package app.editprofile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MaybeEditProfileContinuation(private val viewModel: EditProfileViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.saveProfile()
    }
}
