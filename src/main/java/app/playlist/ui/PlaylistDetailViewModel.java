/*
 * View model behind the playlist bottom sheet. It keeps the sheet's state in a MutableStateFlow
 * that starts with all fields null, and exposes a read-only StateFlow view for collectors. The
 * repository is kept for fetches launched in its scope.
 */
package app.playlist.ui;

import androidx.lifecycle.ViewModel;
import app.network.api.PlaylistApi2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDetailViewModel extends ViewModel {
    public final PlaylistApi2 playlistRepository;
    /**
     * The writable state; updates here reach every collector of readOnlyState.
     */
    public final MutableStateFlow<PlaylistDetailBottomSheetState> stateFlow;
    /**
     * Read-only view of stateFlow, so collectors cannot change the state.
     */
    public final StateFlow<PlaylistDetailBottomSheetState> readOnlyState;

    public PlaylistDetailViewModel(PlaylistApi2 playlistRepository) {
        super();
        Intrinsics.checkNotNullParameter(playlistRepository, "playlistRepository");
        this.playlistRepository = playlistRepository;
        PlaylistDetailBottomSheetState initial = new PlaylistDetailBottomSheetState(null, null, null);
        stateFlow = StateFlowKt.MutableStateFlow(initial);
        readOnlyState = FlowKt.asStateFlow(stateFlow);
    }
}
