// View binding of the playlist preview sheet (layout 0x7f0d0042, PlaylistDetailFragment), built by
// app.binding.ViewBindingFactory kind 4.
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Plain holder with no inflate method. The factory passes eleven views in constructor order, and
 * they are stored unchanged.
 */
public final class FormBinding {
    public final RelativeLayout root;
    /** Text button that reloads the playlist. */
    public final TextView button;
    public final MaterialButton btnClose;
    public final TextView tvEmptyMusics;
    public final MaterialButton btnOpenPlaylist;
    public final TextView tvTitle;
    public final TextView tvMusicCount;
    public final RecyclerView rvMusics;
    public final TextView tvOwner;
    /**
     * CircleImageView comes from the hdodenhof library and draws its image cropped to a circle.
     */
    public final CircleImageView ivOwnerProfilePicture;
    /** Loading overlay, hidden once the playlist is shown. */
    public final ConstraintLayout progressBar;

    /**
     * Stores the arguments as given, with no null checks and no second names. Every field maps to
     * exactly one parameter.
     */
    public FormBinding(RelativeLayout root, TextView button, MaterialButton btnClose, TextView tvEmptyMusics,
            MaterialButton btnOpenPlaylist, TextView tvTitle, TextView tvMusicCount, RecyclerView rvMusics,
            TextView tvOwner, CircleImageView ivOwnerProfilePicture, ConstraintLayout progressBar) {
        this.root = root;
        this.button = button;
        this.btnClose = btnClose;
        this.tvEmptyMusics = tvEmptyMusics;
        this.btnOpenPlaylist = btnOpenPlaylist;
        this.tvTitle = tvTitle;
        this.tvMusicCount = tvMusicCount;
        this.rvMusics = rvMusics;
        this.tvOwner = tvOwner;
        this.ivOwnerProfilePicture = ivOwnerProfilePicture;
        this.progressBar = progressBar;
    }
}
