// View binding of the MarkerDetailFragment overlapping-markers sheet (binding3.ViewBindingFactory case 2).
package app.ui.binding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MarkerDetailBinding {

    public final RelativeLayout root;
    public final RecyclerView list;

    public MarkerDetailBinding(RelativeLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
