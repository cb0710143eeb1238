package app.binding3

suspend fun unFollow(
    viewModel: UserProfileViewModel
) {
    // The id comes from the profile already held by the view model, not from a parameter.
    val userId = viewModel.userProfile.userId
    viewModel.userRepository.unFollowUser(userId).collect(UnFollowCollector(viewModel))
}
