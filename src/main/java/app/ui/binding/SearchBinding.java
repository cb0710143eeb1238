// View binding of the playlist edit dialog (layout 0x7f0d0063, UpdatePlaylistDialog): title field,
// map, location and save/cancel buttons.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the playlist edit dialog's views. The full constructor and inflate fill every field; the
 * three-argument constructor fills only root and the two buttons and leaves the rest null.
 */
public final class SearchBinding {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final ImageView locationButton;
    public final ProgressBar progressBar;
    public final EditText playlistTitle;
    /** The same view as playlistTitle (name used by the save click handler). */
    public final EditText titleInput;
    /**
     * cancelButton shares the MaterialButton type with saveButton, so their order in the
     * constructor call matters.
     */
    public final MaterialButton cancelButton;

    /**
     * Copies the five views and sets titleInput to the same object as playlistTitle.
     */
    public SearchBinding(ConstraintLayout root, MaterialButton saveButton, ImageView locationButton,
            ProgressBar progressBar, EditText playlistTitle, MaterialButton cancelButton) {
        this.root = root;
        this.saveButton = saveButton;
        this.locationButton = locationButton;
        this.progressBar = progressBar;
        this.playlistTitle = playlistTitle;
        // titleInput gets no parameter of its own; it is set to the same view as playlistTitle, so
        // text typed in one is the text read from the other.
        this.titleInput = playlistTitle;
        this.cancelButton = cancelButton;
    }

    /**
     * The shape app.binding.ViewBindingFactory kind 7 builds (layout 0x7f0d0060 with two buttons);
     * the other views are absent there.
     */
    public SearchBinding(ConstraintLayout root, MaterialButton saveButton, MaterialButton cancelButton) {
        // Passes null for locationButton, progressBar and playlistTitle, so titleInput is null
        // too. Code given a binding built this way must touch only root, saveButton and
        // cancelButton.
        this(root, saveButton, null, null, null, cancelButton);
    }

    /**
     * Inflates with no parent and checks the required children one at a time in a fixed order. id
     * always holds the id being checked, so the exception names the first missing view.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558499, null, false);
        int id = 2131361997;
        MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = 2131362292;
            // This view must be present, or the build fails, but no field keeps a reference to it.
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = 2131362294;
                ImageView locationButton = ViewBindings.findChildViewById(view, id);
                if (locationButton != null) {
                    id = 2131362501;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = 2131362686;
                        // A second required child that is checked but not stored, like the one
                        // above.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = 2131362688;
                            EditText playlistTitle = ViewBindings.findChildViewById(view, id);
                            if (playlistTitle != null) {
                                id = 2131362744;
                                MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
                                if (cancelButton != null) {
                                    // Casts the root to ConstraintLayout; a layout with another
                                    // root type throws ClassCastException here.
                                    return new SearchBinding((ConstraintLayout) view, saveButton, locationButton, progressBar, playlistTitle, cancelButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, including the two views that are only checked for
        // presence.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
