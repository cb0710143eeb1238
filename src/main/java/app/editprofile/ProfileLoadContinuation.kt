package app.editprofile

import app.util.CoroutineUtils
import kotlinx.coroutines.flow.update

/**
 * Loads the stored user into myProfile, then publishes it so the screen fills its inputs.
 */
class ProfileLoadContinuation(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke() {
         viewModel.myProfile =  CoroutineUtils.first(viewModel.userInfoDatastore.getUser())
        viewModel.state.update {
            it.copy(user = viewModel.myProfile)
        }
    }
}
