// Row of NotificationAdapter for a login notification (layout_action_with_summary): root, text and time views.
package app.post.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.notification.NotificationActivity;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final NotificationActivity activity;
    public final Views binding;

    public ViewHolder(View view, NotificationActivity activity) {
        super(view);
        this.view = view;
        this.activity = activity;
        this.binding = new Views(view, view.findViewById(R.id.tvNotificationText), view.findViewById(R.id.tvNotificationTime));
    }

    /** The row's views in the order the adapter reads them: root (clickable), message text, time text. */
    public static final class Views {
        public final Object first;
        public final Object second;
        public final Object third;

        public Views(Object first, Object second, Object third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
