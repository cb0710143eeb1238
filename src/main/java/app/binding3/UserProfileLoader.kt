package app.binding3

import com.torletor.memorial.data.Failure
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun UserProfileViewModel.userProfileLoader() {
    // Takes only the first response; a success changes no state here.
    val response = userRepository.getUserProfile(userProfile.userId).first()
    if (response is Failure) {
        state.update {
            it.copy(
                messageRes = response.error.messageId, message = response.error.message
            )
        }
    }
}
