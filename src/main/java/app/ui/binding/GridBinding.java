// View binding of the post "more" sheet (layout 0x7f0d0044): seven tappable action rows.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Every action row is typed ConstraintLayout, which lets inflate collect all seven into one array
 * and fill them in a single loop.
 */
public final class GridBinding {

    public final RelativeLayout root;
    public final ConstraintLayout shareButton;
    public final ConstraintLayout editButton;
    public final ConstraintLayout deleteButton;
    public final ConstraintLayout followButton;
    public final ConstraintLayout unfollowButton;
    public final ConstraintLayout reportButton;
    public final ConstraintLayout saveButton;

    public GridBinding(RelativeLayout root, ConstraintLayout shareButton, ConstraintLayout editButton, ConstraintLayout deleteButton, ConstraintLayout followButton, ConstraintLayout unfollowButton, ConstraintLayout reportButton, ConstraintLayout saveButton) {
        this.root = root;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.followButton = followButton;
        this.unfollowButton = unfollowButton;
        this.reportButton = reportButton;
        this.saveButton = saveButton;
    }

    /**
     * Inflates the sheet without a parent, looks up seven row ids and stops at the first one that
     * is missing.
     */
    public static GridBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558468, (ViewGroup) null, false);
        // The order of the ids is the constructor's order: ids[0] becomes shareButton, ids[1]
        // editButton, and so on through ids[6] saveButton. Swapping two ids here swaps which row
        // each field holds, and no error is raised.
        int[] ids = {2131361974, 2131362079, 2131362118, 2131362156, 2131362525, 2131362582, 2131362738};
        ConstraintLayout[] rows = new ConstraintLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById is generic, and the array element type makes its result a
            // ConstraintLayout. A row of any other view type throws ClassCastException at this
            // assignment.
            rows[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (rows[i] == null) {
                // For example, if ids[3] is absent, the message names that id's resource and the
                // remaining rows are never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to RelativeLayout, and the seven rows are passed in array order.
        return new GridBinding((RelativeLayout) view, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], rows[6]);
    }
}
