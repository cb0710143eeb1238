/*
 * Holds the playlist sheet's state along with the two APIs passed in at construction. It starts
 * from the default state (not loading, no message, no list). state gives a read-only view of
 * mutableState: writers such as the fragment's onCreate replace the value in mutableState, and
 * observers read state.
 */
package app.playlists;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.network.api.PlaylistApi2;
import app.network.api.UserRelationApi;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserPlaylistsViewModel extends ViewModel {
    public final PlaylistApi2 playlistRepository;
    public final UserRelationApi userRepository;
    public final MutableStateFlow<UserPlaylistsBottomSheetState> mutableState;
    public final StateFlow<UserPlaylistsBottomSheetState> state;

    public UserPlaylistsViewModel(PlaylistApi2 playlistRepository, UserRelationApi userRepository) {
        super();
        // Throws a NullPointerException naming the parameter if either dependency is null.
        Intrinsics.checkNotNullParameter(playlistRepository, "playlistRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.playlistRepository = playlistRepository;
        this.userRepository = userRepository;
        UserPlaylistsBottomSheetState initialState = new UserPlaylistsBottomSheetState(0);
        this.mutableState = StateFlowKt.MutableStateFlow(initialState);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }
}
