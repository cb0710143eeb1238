/*
 * Reacts to each authorization response: on success it asks the profile repository to fetch the
 * profile, then clears authError in the UI state; a failure changes nothing, so any earlier
 * authError stays.
 */
package app.home

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AuthorizeCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        when (value) {
            is Success -> {
                val result = value.value
                viewModel.profileRepository.fetchProfile()
                viewModel.uiState.update {
                    it.copy(authError = null)
                }
            }

            is Failure -> {

            }
        }
    }
}
