// Hand-written view binding of the search screen (ExploreSearchActivity), built by app.binding.ViewBindingFactory kind 9 or inflate().
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Built either by a factory that passes the seven views directly or by inflate below, which looks
 * each one up. Both paths end in the same constructor.
 */
public final class ExploreSearchBinding {
    public final RelativeLayout root;
    public final ImageView btnClose;
    public final ImageView tvContactPage;
    public final ProgressBar progress;
    public final ConstraintLayout emptyView;
    public final EditText etSearch;
    public final RecyclerView rvSearch;
    /** The same view as etSearch (name app.binding2.ViewBindingFactory2 case 10 reads). */
    public final EditText searchInput;

    /**
     * No null checks are made here. Of the paths shown, only inflate confirms that every view
     * exists before construction.
     */
    public ExploreSearchBinding(RelativeLayout root, ImageView btnClose, ImageView tvContactPage, ProgressBar progress, ConstraintLayout emptyView,
            EditText etSearch, RecyclerView rvSearch) {
        this.root = root;
        this.btnClose = btnClose;
        this.tvContactPage = tvContactPage;
        this.progress = progress;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.rvSearch = rvSearch;
        this.searchInput = etSearch;
    }

    /**
     * Inflates the search layout with no parent, then checks each child id in a nested chain. Each
     * level runs only if the view before it was found.
     */
    public static ExploreSearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558434, null, false);
        // The first id is only checked for presence: the layout must contain that view, but no
        // field stores it.
        int id = 2131361950;
        if (ViewBindings.findChildViewById(view, id) != null) {
            // id is reassigned before each lookup so that it always points at the view being
            // searched for, which is the id the exception reports.
            id = 2131362042;
            ImageView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = 2131362247;
                ImageView tvContactPage = ViewBindings.findChildViewById(view, id);
                if (tvContactPage != null) {
                    id = 2131362280;
                    ProgressBar progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = 2131362407;
                        ConstraintLayout emptyView = ViewBindings.findChildViewById(view, id);
                        if (emptyView != null) {
                            id = 2131362564;
                            EditText etSearch = ViewBindings.findChildViewById(view, id);
                            if (etSearch != null) {
                                id = 2131362751;
                                RecyclerView rvSearch = ViewBindings.findChildViewById(view, id);
                                if (rvSearch != null) {
                                    // All seven lookups succeeded. Six of the views are stored,
                                    // and the root is cast to RelativeLayout.
                                    return new ExploreSearchBinding((RelativeLayout) view, btnClose, tvContactPage, progress, emptyView, etSearch, rvSearch);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the progress lookup fails, id
        // still holds 2131362280, and the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
