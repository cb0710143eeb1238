// View binding of a marker row (marker_item_row) in MarkerAdapter: the icon ("factory") and the title ("extras").
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;

public final class MarkerItemRowBinding {
    public final LinearLayout root;
    public final ImageView factory;
    public final TextView extras;

    public MarkerItemRowBinding(LinearLayout root, ImageView factory, TextView extras) {
        this.root = root;
        this.factory = factory;
        this.extras = extras;
    }

    /**
     * Looks up the icon first and then the title among the view's children. On success the view
     * itself is cast to LinearLayout, so a root of any other type throws ClassCastException.
     */
    public static MarkerItemRowBinding bind(View view) {
        // id always holds the id currently being sought, so the exception below names the first
        // view that was not found.
        int id = R.id.markerIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.markerTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new MarkerItemRowBinding((LinearLayout) view, icon, title);
            }
        }
        // Reached when either lookup returns null. If the icon is found but the title is not, id
        // is already markerTitle and the message gives that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
