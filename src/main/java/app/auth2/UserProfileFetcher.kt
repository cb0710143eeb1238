package app.auth2

import kotlinx.coroutines.flow.update

suspend fun VerifyCodeViewModel.fetchUserProfile() {
    profileRepository.fetchProfile()
    // If fetchProfile throws, isLoading is left unchanged.
    authState.update { it.copy(isLoading = false) }
}
