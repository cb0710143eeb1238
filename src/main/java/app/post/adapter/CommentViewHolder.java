// Row of NotificationAdapter for a comment notification (layout_comment_huscomment).
package app.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.notification.NotificationActivity;

/**
 * Looks up its row views once, when the holder is made, so binding a recycled row reuses them
 * instead of searching the layout again.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final NotificationActivity activity;
    public final Views binding;

    public CommentViewHolder(View view, NotificationActivity activity) {
        super(view);
        this.activity = activity;
        // The row view itself becomes rootLayout; ivNotificationThumb becomes playButton,
        // tvNotificationText becomes timeText and tvNotificationTime becomes seekBar, kept as a
        // plain View. A missing id leaves its field null, and a view of another type fails the
        // cast here.
        this.binding = new Views(view, (ImageView) view.findViewById(R.id.ivNotificationThumb),
                (TextView) view.findViewById(R.id.tvNotificationText), view.findViewById(R.id.tvNotificationTime));
    }

    /** rootLayout (clickable), playButton = post thumbnail, timeText = "nickname: summary", seekBar = time ago. */
    public static final class Views {
        public final View rootLayout;
        public final ImageView playButton;
        public final TextView timeText;
        public final View seekBar;

        public Views(View rootLayout, ImageView playButton, TextView timeText, View seekBar) {
            this.rootLayout = rootLayout;
            this.playButton = playButton;
            this.timeText = timeText;
            this.seekBar = seekBar;
        }
    }
}
