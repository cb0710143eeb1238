package app.editprofile

/**
 * Calls saveProfile with no check of its own.
 */
class MaybeEditProfileContinuation(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.saveProfile()
    }
}
