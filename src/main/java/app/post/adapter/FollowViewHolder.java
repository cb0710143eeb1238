// Row of NotificationAdapter for a follow notification (layout_follow_db); its TitleBinding is built from the row view
// on first use (ViewBindingFactory2 kind 3).
package app.post.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindingFactory2;

import com.torletor.memorial.ui.view.notification.NotificationActivity;

import kotlin.LazyKt;

public final class FollowViewHolder extends RecyclerView.ViewHolder {
    public final NotificationActivity activity;
    public final Object binding;

    public FollowViewHolder(View view, NotificationActivity activity) {
        super(view);
        this.activity = activity;
        this.binding = LazyKt.lazy(new ViewBindingFactory2(view, 3));
    }
}
