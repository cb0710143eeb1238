// View binding of the NearestPostsFragment list (ui.fragments.BindingFactory case 0).
package app.ui.binding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {

    public final RelativeLayout root;
    public final RecyclerView list;

    public ListBinding(RelativeLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
