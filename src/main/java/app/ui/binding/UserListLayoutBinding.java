// Hand-written view binding of the user list screen (UserListActivity), built by ViewBindingFactory2 kind 0.
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one screen's views as final fields, each assigned once in the constructor. The binding
 * looks nothing up itself, so whoever builds it must find every view first.
 */
public final class UserListLayoutBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout loadingFooter;
    public final TextView emptyText;

    /**
     * Takes the views in field order and stores each as given, with no null check, so a null
     * passed here stays null in its field until code reads it.
     */
    public UserListLayoutBinding(RelativeLayout root, ImageView backButton, TextView titleText, RecyclerView recyclerView, ProgressBar progressBar,
            ConstraintLayout loadingFooter, TextView emptyText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.loadingFooter = loadingFooter;
        this.emptyText = emptyText;
    }
}
