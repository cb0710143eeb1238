// View binding of DirectActivity (activity_direct), built by app.binding2.ViewBindingFactory2 case 7.
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DirectLayoutBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    /** The direct list (id directList); DirectActivity reads it as pager. */
    public final RecyclerView pager;
    public final FloatingActionButton actionButton;

    public DirectLayoutBinding(ConstraintLayout root, ImageView closeButton, RecyclerView pager, FloatingActionButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.pager = pager;
        this.actionButton = actionButton;
    }
}
