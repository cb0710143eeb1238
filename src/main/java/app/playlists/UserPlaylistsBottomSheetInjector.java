// Injection hook of UserPlaylistsBottomSheet, implemented by the fragment component (the sheet has
// no injected fields).
package app.playlists;

public interface UserPlaylistsBottomSheetInjector {
    void injectUserPlaylistsBottomSheet(UserPlaylistsBottomSheet userPlaylistsBottomSheet);
}
