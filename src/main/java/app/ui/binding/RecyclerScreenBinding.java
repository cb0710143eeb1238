// View binding of the playlists sheet (layout 0x7f0d0045, UserPlaylistsBottomSheet), built by
// app.binding3.BindingFactory kind 3.
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the playlists sheet's views as final fields, set once by the constructor with no lookup or
 * null check.
 */
public final class RecyclerScreenBinding {
    public final RelativeLayout root;
    /**
     * firstButton is declared as a TextView, while secondButton is a MaterialButton.
     */
    public final TextView firstButton;
    public final MaterialButton secondButton;
    /**
     * The TextView for the empty state; the list itself is playlistsList.
     */
    public final TextView emptyState;
    public final RecyclerView playlistsList;
    /** Loading overlay, hidden once the list arrives. */
    public final ConstraintLayout progressBar;

    /**
     * The arguments are stored unchanged; firstButton and emptyState are both TextViews, so their
     * order in the call matters.
     */
    public RecyclerScreenBinding(RelativeLayout root, TextView firstButton, MaterialButton secondButton,
            TextView emptyState, RecyclerView playlistsList, ConstraintLayout progressBar) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.emptyState = emptyState;
        this.playlistsList = playlistsList;
        this.progressBar = progressBar;
    }
}
