// View model of UpdatePlaylistDialog: PUT playlist/{id} with a new title and position
// (see UpdatePlaylistAction.kt).
package app.ui.updateplaylist

import androidx.lifecycle.ViewModel
import app.network.api.PlaylistApi2
import com.torletor.memorial.domain.model.UpdatedPlaylist
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UpdatePlaylistViewModel(val repository: PlaylistApi2) : ViewModel() {
    val stateFlow = MutableStateFlow(UpdatePlaylistState())
    val state: StateFlow<UpdatePlaylistState> = stateFlow.asStateFlow()
}

/** isSuccess stays null until a result arrives. */
data class UpdatePlaylistState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean? = null,
    val updatedPlaylist: UpdatedPlaylist? = null,
    val errorMessageId: Int? = null
)
