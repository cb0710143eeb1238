/*
 * Applies the nearest-content response to the view model. On success it stores the raw result and
 * regroups posts by exact coordinates into the view model's posts list. It then replaces the
 * playlists and publishes both lists in the UI state; a failure only sets a toast.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Nearest
import com.torletor.memorial.data.remote.dto.NearestPostGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class NearestCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Response<Nearest>> {
    override suspend fun emit(value: Response<Nearest>) {
        when (value) {
            is Success -> {
                val response = value.value
                viewModel.uiState.value = viewModel.uiState.value.copy(nearest = response)
                // Posts at the same spot share one map marker; the group's position is its marker index ("npg#i").
                viewModel.posts.apply {
                    clear()
                    // groupBy keeps first-seen order, so posts at A, B, A yield group 0 = [A, A]
                    // and group 1 = [B]; coordinates must match exactly to share a group.
                    response.posts.groupBy { it.lat to it.lng }.values.forEachIndexed { i, group ->
                        add(NearestPostGroup(i, group[0].lat, group[0].lng, group))
                    }
                }
                // A copy is published so that a later clear() on posts does not alter the emitted
                // state.
                viewModel.uiState.update { it.copy(nearestPostGroups = viewModel.posts.toList()) }
                viewModel.playlists.apply {
                    clear()
                    addAll(response.playlists)
                }
                viewModel.uiState.update {
                    it.copy(nearestPlaylists = response.playlists)
                }
            }

            is Failure -> with(value.error) {
                viewModel.uiState.update { it.copy(toastResId = messageId, toastMessage = message) }
            }
        }
    }
}
