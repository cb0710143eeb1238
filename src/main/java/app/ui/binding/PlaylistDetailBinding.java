// View binding of the playlist detail screen (layout 0x7f0d0029), built by binding3.ViewBindingFactory kind 7.
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the playlist detail screen's twelve views as final fields, set once by the constructor.
 * There is no inflate method here, so the builder must look up each view and cast the root to
 * ConstraintLayout.
 */
public final class PlaylistDetailBinding {
    public final ConstraintLayout root;
    public final ImageView addMusicButton;
    public final ImageView backButton;
    public final ImageView moreButton;
    /**
     * The RecyclerView that lists the playlist's music; musicCount is a separate TextView for the
     * count.
     */
    public final RecyclerView musicList;
    public final TextView musicCount;
    public final ProgressBar progressBar;
    public final FloatingActionButton playButton;
    public final TextView playlistTitle;
    public final TextView playlistOwner;
    /**
     * emptyLayout and contentLayout are both LinearLayouts, so swapping them at construction
     * compiles but shows the empty state where the content should be.
     */
    public final LinearLayout emptyLayout;
    public final LinearLayout contentLayout;

    /**
     * Stores each argument unchanged. Three parameters are ImageViews (addMusicButton, backButton,
     * moreButton) and three are TextViews (musicCount, playlistTitle, playlistOwner). Swapping two
     * of the same type compiles but binds the wrong view, for example putting the owner name into
     * playlistTitle.
     */
    public PlaylistDetailBinding(ConstraintLayout root, ImageView addMusicButton,
            ImageView backButton, ImageView moreButton, RecyclerView musicList,
            TextView musicCount, ProgressBar progressBar, FloatingActionButton playButton,
            TextView playlistTitle, TextView playlistOwner, LinearLayout emptyLayout,
            LinearLayout contentLayout) {
        this.root = root;
        this.addMusicButton = addMusicButton;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.musicList = musicList;
        this.musicCount = musicCount;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.playlistTitle = playlistTitle;
        this.playlistOwner = playlistOwner;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
    }
}
