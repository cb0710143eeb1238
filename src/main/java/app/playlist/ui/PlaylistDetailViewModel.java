package app.playlist.ui;

import app.raltefen.ScopedViewModel;
import app.network.api.PlaylistApi2;

import flow.MutableStateFlow;
import flow.ReadOnlyFlow;

import app.internal.Intrinsics;

public final class PlaylistDetailViewModel extends ScopedViewModel {
    public final PlaylistApi2 playlistRepository;
    public final MutableStateFlow stateFlow;
    public final ReadOnlyFlow readOnlyState;

    /**
     * The repository must not be null. The state starts with all fields null, and readOnlyState
     * wraps the same stateFlow, so updates made there are visible through it.
     */
    public PlaylistDetailViewModel(PlaylistApi2 playlistRepository) {
        super();
        Intrinsics.checkParameterIsNotNull("playlistRepository", playlistRepository);
        this.playlistRepository = playlistRepository;
        PlaylistDetailBottomSheetState initial = new PlaylistDetailBottomSheetState(null, null, null);
        stateFlow = new MutableStateFlow(initial);
        readOnlyState = new ReadOnlyFlow(stateFlow);
    }
}
