// View binding of the post-raters dialog (fragment_post_raters), inflated by app.binding2.ViewBindingFactory kind 5.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;

/**
 * Binds the raters dialog's views. inflate creates the layout and checks that each required child
 * exists before building the binding.
 */
public final class PostRatersBinding {
    public final RelativeLayout root;
    public final RecyclerView raterList;
    public final ProgressBar progressRaters;

    public PostRatersBinding(RelativeLayout root, RecyclerView raterList, ProgressBar progressRaters) {
        this.root = root;
        this.raterList = raterList;
        this.progressRaters = progressRaters;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * anything. It then finds the children in a fixed order, raterList and then progressRaters.
     * The id variable always holds the last id searched, so a failure reports the first missing
     * view.
     */
    public static PostRatersBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_post_raters, null, false);
        int id = R.id.raterList;
        RecyclerView raterList = ViewBindings.findChildViewById(view, id);
        if (raterList != null) {
            id = R.id.progressRaters;
            ProgressBar progressRaters = ViewBindings.findChildViewById(view, id);
            if (progressRaters != null) {
                // The cast assumes the layout's root is a RelativeLayout; a different root type
                // throws ClassCastException here.
                return new PostRatersBinding((RelativeLayout) view, raterList, progressRaters);
            }
        }
        // Reached when either lookup returns null. getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
