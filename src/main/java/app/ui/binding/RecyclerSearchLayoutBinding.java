// Hand-written view binding of the "Followings" posts page (FollowingsPostFragment), built by ViewBindingFactory2 kind 9 or inflate().
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the followings posts page. It can be built directly from views already found, or through
 * inflate, which checks that the required children exist.
 */
public final class RecyclerSearchLayoutBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingProgress;
    public final TextView noPostTxt;

    public RecyclerSearchLayoutBinding(RelativeLayout root, RecyclerView recyclerView, ProgressBar loadingProgress, TextView noPostTxt) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.loadingProgress = loadingProgress;
        this.noPostTxt = noPostTxt;
    }

    /**
     * Shorthand for an inflate with no parent and no attaching.
     */
    public static RecyclerSearchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the view to parent only when asked.
     * That way the returned binding's root is the layout root itself, not the parent. When
     * attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException.
     */
    public static RecyclerSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View view = inflater.inflate(2131558511, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is updated before each lookup, so it always names the view being searched for when
        // one comes back null.
        int id = 2131362167;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = 2131362280;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(view, id);
            if (loadingProgress != null) {
                id = 2131362403;
                TextView noPostTxt = ViewBindings.findChildViewById(view, id);
                if (noPostTxt != null) {
                    // Assumes the inflated root is a RelativeLayout; any other root type fails
                    // with ClassCastException.
                    return new RecyclerSearchLayoutBinding((RelativeLayout) view, recyclerView, loadingProgress, noPostTxt);
                }
            }
        }
        // Reached when recyclerView, loadingProgress or noPostTxt is missing. For example, if the
        // progress bar is absent, id still holds its id and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
