/*
 * Asks the account api whether a username is free and reports the answer through state. A success
 * stores the checked name with its availability, so the collector can ignore stale answers. A
 * failure only sets the message fields, leaving the icons unchanged.
 */
package app.editprofile

import app.util.CoroutineUtils
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

class UsernameCheckContinuation(private val viewModel: EditProfileViewModel,private val username: String) {
    suspend operator fun invoke() {
        val result = CoroutineUtils.first(viewModel.authRepository.checkUsernameAvailability(username))
        when(result){
            is Success -> {
                viewModel.state.update {
                    it.copy(username = username ,available = result.value.available)
                }
            }
            is Failure -> {
                viewModel.state.update {
                    it.copy(
                        message = result.error.message,
                        messageId = result.error.messageId,
                    )
                }
            }
        }
    }
}
