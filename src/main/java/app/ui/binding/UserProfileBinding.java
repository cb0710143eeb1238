// Hand-written view binding of the user profile screen, built by app.binding.ViewBindingFactory kind 1.
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps one screen's views in final fields set once by the constructor. It performs no lookup, so
 * the caller must locate each view before building it.
 */
public final class UserProfileBinding {
    public final RelativeLayout root;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout noMediaLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    /**
     * Arguments come in field order (root, progress bar, no-media layout, title, list), and none
     * is checked for null.
     */
    public UserProfileBinding(RelativeLayout root, ProgressBar loadingProgress, ConstraintLayout noMediaLayout, TextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.loadingProgress = loadingProgress;
        this.noMediaLayout = noMediaLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
