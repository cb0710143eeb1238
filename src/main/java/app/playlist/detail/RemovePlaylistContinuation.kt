package app.playlist.detail

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

private suspend fun PlaylistDetailViewModel.removePlaylist() {

    playlistRepository.removePlaylist(userId).collect { result ->
        when (result) {
            is Success -> mutableState.update { it.copy(playlistRemoved = true) }
            is Failure -> {
                val error = result.error
                mutableState.update { it.copy(messageId = error.messageId) }
            }
        }
    }
    // busy stays set until the repository flow completes, not after the first result.
    busy = false
}
