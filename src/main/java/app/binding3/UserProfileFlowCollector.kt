/*
 * Handles each profile-load result: on Success it stores the profile, points the view model at the
 * user's post and profile flows, flags the profile for setup and starts loading posts, and on
 * Failure it only records the error message.
 */
package app.binding3

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UserProfileFlowCollector<T>(
    private val viewModel: UserProfileViewModel,
    private val userId: Int
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val response = value as Response<UserProfile>) {
            is Success -> {
                viewModel.userProfile = response.value
                viewModel.profilePosts = viewModel.postRepository.getPostsFlow(userId)
                viewModel.userProfileFlow = viewModel.userRepository.getUserProfileFlow(userId)
                // Updated before loadPosts, so the state has already stopped refreshing and
                // requested setup when posts start loading.
                viewModel.state.update { it.copy(isRefreshing = false, setupProfile = true) }
                viewModel.loadPosts()
            }
            is Failure -> {
                viewModel.state.update {
                    it.copy(
                        messageRes = response.error.messageId,
                        message = response.error.message
                    )
                }
            }
        }
    }
}
