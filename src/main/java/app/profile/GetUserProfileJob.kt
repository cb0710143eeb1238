package app.profile

class GetUserProfileJob(
    private val viewModel: ProfileViewModel
) {

    suspend fun execute() {
        // Only triggers the fetch. No result is read here.
        viewModel.profileRepository.fetchProfile()
    }
}
