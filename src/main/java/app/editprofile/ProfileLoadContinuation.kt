/*
 * Loads the stored user once and puts it into state, where ObserveStateCollector copies it into
 * the form inputs; myProfile stays set for later reads.
 */
package app.editprofile

import app.util.CoroutineUtils
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProfileLoadContinuation(private val viewModel: EditProfileViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
         viewModel.myProfile =  CoroutineUtils.first(viewModel.userInfoDatastore.getUser())
        viewModel.state.update {
            it.copy(user = viewModel.myProfile)
        }
    }
}
