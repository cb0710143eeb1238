/*
 * Collects the view model's read-only state only while the fragment's view lifecycle is at least
 * STARTED, and renders each state into the fragment. A message id is shown as a toast. A playlist
 * rebuilds the list adapter and the header views, and a set playlistErr calls the fragment's error
 * handler. The message id and the playlist are then set to null on the current state object in
 * place, not through a new state, so they are not acted on again if that object is delivered
 * again.
 */
package app.playlist.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlaylistAdapter
import com.torletor.memorial.domain.model.PlaylistMusic
import app.bottomsheet.DialogActionListener
import app.bottomsheet.PlaylistActionListener
import app.ui.showToast as showFragmentToast
import app.view.hide
import com.torletor.memorial.util.CustomGlideModule
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlaylistStateObserver(
    private val fragment: PlaylistDetailFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = observe()

    suspend fun observe() {
        val viewModel = fragment.viewModel
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns, so emit may run again for the current state.
        viewModel.readOnlyState.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlaylistStateCollector(fragment))
    }

    private class PlaylistStateCollector(private val fragment: PlaylistDetailFragment) : FlowCollector<PlaylistDetailBottomSheetState> {
    override suspend fun emit(value: PlaylistDetailBottomSheetState) {
        // Handle messageId (error messages)
        value.messageId?.let { messageId ->
            fragment.showFragmentToast(messageId)
            fragment.viewModel.stateFlow.value.messageId = null
        }
        
        // Handle playlist (success state)
        value.playlist?.let { playlist ->
            fragment.binding.progressBar.hide()
            // A new adapter is created every time a playlist arrives and replaces the one on the
            // fragment and the RecyclerView.
            fragment.mAdapter = PlaylistAdapter(
                true,
                PlaylistMusicSwitch(0) as (PlaylistMusic) -> Unit,
                PlaylistMusicConsumer() as (PlaylistMusic) -> Unit,
                UnitSupplier(0) as () -> Unit
            )
            fragment.binding.rvMusics.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.rvMusics.adapter = fragment.mAdapter
            // Suspends this emit until the first stored username is read. isOwner only decides
            // whether an empty playlist hides the open button.
            val isOwner =
                UsernameLoader(fragment).load() == playlist.ownerUsername
            if (playlist.ownerProfilePicture.isNotEmpty()) {
                CustomGlideModule.ProfileImageLoader.loadImage(
                    playlist.ownerProfilePicture,
                    fragment.binding.ivOwnerProfilePicture
                )
            } else {
                fragment.binding.ivOwnerProfilePicture.setImageResource(2131231389)
            }

            if (playlist.musics.isEmpty()) {
                fragment.binding.tvEmptyMusics.visibility = View.VISIBLE
            } else {
                // At most the first four musics are listed, while the count label uses the full
                // size. Example: seven musics show four rows and "7 Musics".
                fragment.mAdapter.setMusics(playlist.musics.take(4))
            }

            // The open button is hidden only when the playlist is empty and the stored username
            // differs from the owner's; otherwise its visibility is left as it was.
            if (playlist.musics.isEmpty() && !isOwner) {
                fragment.binding.btnOpenPlaylist.visibility = View.GONE
            }

            fragment.binding.tvTitle.text = playlist.title
            val username = "Playlist by ${playlist.ownerNickname}"
            fragment.binding.tvOwner.text = username
            val musics = "${playlist.musics.size} Musics"
            fragment.binding.tvMusicCount.text = musics
            fragment.binding.btnClose.setOnClickListener(DialogActionListener(fragment, 2))
            fragment.binding.btnOpenPlaylist.setOnClickListener(PlaylistActionListener(fragment, 1, playlist))
            fragment.viewModel.stateFlow.value.playlist = null
        }
        
        // Checked independently of the playlist branch, so a state carrying both a playlist and an
        // error does both.
        if (value.playlistErr != null) {
            fragment.onPlaylistError()
        }
    }
}
}
