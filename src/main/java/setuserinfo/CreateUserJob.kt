// Registers the user with the form's values when no profile picture has to be uploaded first.
package setuserinfo

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CreateUserJob(
    private val viewModel: SetUserInfoViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same registration UploadPictureJob starts once its upload is done.
        viewModel.usernameChecked = false
        viewModel.mutableState.update {
            it.copy(loading = true)
        }
        // profilePicture (none picked), nickname, username, isGhost
        viewModel.authRepository.register(
            null,
            viewModel.firstName,
            viewModel.lastName,
            viewModel.acceptedTerms
        ).collect(viewModel.CreateUserResultCollector())
    }
}
