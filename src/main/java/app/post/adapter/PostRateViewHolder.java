// Row of NotificationAdapter for a post or profile rate notification (layout_rating_db).
package app.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.notification.NotificationActivity;

/**
 * Finds its views once at construction and hands them out through getBinding(), so each bind of a
 * recycled row reuses the same Views.
 */
public final class PostRateViewHolder extends RecyclerView.ViewHolder {
    public final NotificationActivity activity;
    public final Views binding;

    public PostRateViewHolder(View view, NotificationActivity activity) {
        super(view);
        this.activity = activity;
        // Argument order matters: tvNotificationTime goes to timeText and tvNotificationText to
        // messageText, the opposite of the order CommentViewHolder passes them in. The TextView
        // and ImageView casts throw if the layout holds another view type there; a missing id
        // gives null instead.
        this.binding = new Views(view, (ImageView) view.findViewById(R.id.ivNotificationThumb),
                (TextView) view.findViewById(R.id.tvNotificationTime), (TextView) view.findViewById(R.id.tvNotificationText));
    }

    /**
     * Returns the same Views object on every call.
     */
    public final Views getBinding() {
        return binding;
    }

    /** rootLayout (clickable), thumbnailImage = post thumbnail, timeText = time ago, messageText = the rate message. */
    public static final class Views {
        public final View rootLayout;
        public final ImageView thumbnailImage;
        public final TextView timeText;
        public final TextView messageText;

        public Views(View rootLayout, ImageView thumbnailImage, TextView timeText, TextView messageText) {
            this.rootLayout = rootLayout;
            this.thumbnailImage = thumbnailImage;
            this.timeText = timeText;
            this.messageText = messageText;
        }
    }
}
