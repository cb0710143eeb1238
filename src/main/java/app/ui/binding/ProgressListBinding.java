/*
 * Holds the views of a layout that has a progress bar, a content area and a RecyclerView under a
 * root RelativeLayout. Nothing is inflated or checked here.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding {

    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;

    public ProgressListBinding(RelativeLayout rootLayout, ProgressBar progressBar, ConstraintLayout contentLayout, RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }
}
