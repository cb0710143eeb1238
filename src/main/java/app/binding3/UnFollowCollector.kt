/*
 * Collects the results of unfollowing a user: a Failure copies its error message into the state
 * and also hides the unfollow dialog, while other responses leave the state alone.
 */
package app.binding3

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UnFollowCollector<T>(
    private val viewModel: UserProfileViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val response = value as Response<Any>) {
            is Failure -> {
                viewModel.state.update {
                    // In this collector the dialog is hidden only on failure.
                    it.copy(
                        messageRes = response.error.messageId,
                        message = response.error.message,
                        isUnFollowDialogVisible = false
                    )
                }
            }
            else -> Unit
        }
    }
}
