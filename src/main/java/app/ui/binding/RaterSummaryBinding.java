// View binding of a rater-summary avatar (item_summary_huscomment), built by app.adapter.RaterSummaryBindingFactory.
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class RaterSummaryBinding {
    public final FrameLayout root;
    public final ImageView avatarImage;

    public RaterSummaryBinding(FrameLayout root, ImageView avatarImage) {
        this.root = root;
        this.avatarImage = avatarImage;
    }
}
