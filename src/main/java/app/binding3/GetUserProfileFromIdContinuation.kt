package app.binding3

import kotlinx.coroutines.flow.update

/**
 * Marks the screen as loading, then suspends until the profile flow completes.
 */
suspend fun getUserProfileFromId(viewModel: UserProfileViewModel, userId: Int) {
    viewModel.state.update { it.copy(isLoading = true) }
    viewModel.userRepository
        .getUserProfile(userId)
        .collect(UserProfileFlowCollector(viewModel, userId))
}
