/*
 * Renders the playlists bottom sheet from its view model's state while the view lifecycle is at
 * least STARTED. Invoking the object suspends while a private collector handles each state. The
 * collector shows any pending message once and clears it in the view model. When playlists are
 * present, it swaps in a fresh adapter and fills the list or shows the empty state.
 */
package app.playlists

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActionDispatchFunction
import app.ui.showToast as showFragmentToast
import app.view.hide as gone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlaylistStateObserver(
    private val fragment: UserPlaylistsBottomSheet,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; launching this object in a coroutine simply starts observe.
     */
    override suspend fun invoke(p1: CoroutineScope) = observe()

    suspend fun observe() {
        // Collection stops when the lifecycle falls below STARTED and restarts when it is reached
        // again. The call suspends until the flow ends or the caller is cancelled.
        fragment.viewModel.value.state
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlaylistStateCollector(fragment))
    }

    private class PlaylistStateCollector(
        private val fragment: UserPlaylistsBottomSheet
    ) : FlowCollector<UserPlaylistsBottomSheetState> {

        private val binding get() = fragment.binding
        /**
         * These getters read the fragment on every access, so after mAdapter is replaced below,
         * adapter returns the new instance.
         */
        private val adapter get() = fragment.mAdapter
        private val viewModel get() = fragment.viewModel.value

        override suspend fun emit(value: UserPlaylistsBottomSheetState) {
            value.messageId?.let { messageId ->
                fragment.showFragmentToast(messageId)
                // Clearing messageId keeps a later emission of the same state from showing the
                // toast again.
                viewModel.mutableState.update { it.copy(messageId = null) }
            }

            // While playlists is null, the progress bar stays visible and the list is untouched.
            value.playlists?.let { playlists ->
                binding.progressBar.gone()
                // A new adapter is created on every emission that has playlists, so its items
                // start empty each time.
                fragment.mAdapter = PlaylistAdapter(
                    ActionDispatchFunction(fragment, 2),
                )
                with(binding.playlistsList) {
                    layoutManager = LinearLayoutManager(fragment.requireContext())
                    // Inside with, adapter is the RecyclerView's property, not the collector's
                    // getter.
                    adapter = fragment.mAdapter
                }
                if (playlists.isEmpty()) {
                    // With an empty list, the new adapter is left without items.
                    binding.emptyState.visibility = View.VISIBLE
                } else {
                    binding.emptyState.visibility = View.GONE
                    // The list is replaced wholesale and every row is redrawn.
                    adapter.items.clear()
                    adapter.items.addAll(playlists)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
