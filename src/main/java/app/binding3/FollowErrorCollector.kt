/*
 * Turns failures from a follow request into a user-facing message on the view model's state. It
 * also sets refreshProfile so the header is redrawn. Successful responses are ignored.
 */
package app.binding3

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FollowErrorCollector(private val viewModel: UserProfileViewModel) : FlowCollector<Response<*>> {

    override suspend fun emit(value: Response<*>) {
        if (value is Failure) {
            viewModel.state.update {
                it.copy(
                    messageRes = value.error.messageId, message = value.error.message,
                    refreshProfile = true
                )
            }
        }
    }
}
