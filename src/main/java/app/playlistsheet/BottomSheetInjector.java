// Hilt entry point of PlaylistMoreBottomSheet, implemented by the fragment component (FragmentInjectorImpl).
package app.playlistsheet;

import app.ui.fragments.PlaylistMoreBottomSheet;

public interface BottomSheetInjector {
    void injectFragment(PlaylistMoreBottomSheet playlistMoreBottomSheet);
}
