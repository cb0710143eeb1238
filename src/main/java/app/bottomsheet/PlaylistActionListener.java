// Click listener of the playlist preview sheet; kind 1 opens the full playlist screen.
package app.bottomsheet;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torletor.memorial.domain.model.Playlist;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

/**
 * Neither kind nor the dialog's type is checked: every click opens the detail screen of playlist
 * and then closes the dialog.
 */
public final class PlaylistActionListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;
    public final Playlist playlist;

    public PlaylistActionListener(DialogFragment dialog, int kind, Playlist playlist) {
        this.dialog = dialog;
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        // Starting comes before dismiss, while the fragment still has its context. requireContext
        // throws IllegalStateException if the fragment is no longer attached.
        PlaylistDetailActivity.Launcher.start(dialog.requireContext(), playlist.getIdentifier());
        dialog.dismiss();
    }
}
