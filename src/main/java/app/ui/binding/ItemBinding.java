// View binding of a notification row (layout_rating_db), built from the row view by app.binding3.ViewBindingFactory kind 1.
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
    public final ConstraintLayout root;
    public final TextView notificationText;
    public final ImageView thumbImage;
    public final TextView timeText;

    public ItemBinding(ConstraintLayout root, TextView notificationText, ImageView thumbImage, TextView timeText) {
        this.root = root;
        this.notificationText = notificationText;
        this.thumbImage = thumbImage;
        this.timeText = timeText;
    }
}
