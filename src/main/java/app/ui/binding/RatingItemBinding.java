// Hand-written view binding of the rate-profile dialog, built by app.ui.fragments.BindingFactory kind 2.
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

/**
 * Holds the rate-profile dialog's views as final fields, set once by the constructor with no
 * lookup or null check.
 */
public final class RatingItemBinding {
    public final RelativeLayout root;
    public final ShapeableImageView avatar;
    public final ProgressBar progress;
    public final TextView nameText;
    /**
     * container and root are both RelativeLayouts, so misordering them at construction compiles
     * but binds the wrong layout.
     */
    public final RelativeLayout container;
    public final BaseRatingBar ratingBar;

    /**
     * The arguments are stored as given; nameText is the only TextView and ratingBar the only
     * BaseRatingBar.
     */
    public RatingItemBinding(RelativeLayout root, ShapeableImageView avatar, ProgressBar progress, TextView nameText, RelativeLayout container, BaseRatingBar ratingBar) {
        this.root = root;
        this.avatar = avatar;
        this.progress = progress;
        this.nameText = nameText;
        this.container = container;
        this.ratingBar = ratingBar;
    }
}
