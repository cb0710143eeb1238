// View binding of NotificationActivity (activity_notification), inflated by app.binding2.ViewBindingFactory kind 8.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torletor.memorial.R;

public final class NotificationBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public NotificationBinding(RelativeLayout root, ImageView backButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks the required views up one at a time in a nested chain. The first view that is missing
     * ends the chain, and id still holds that view's id when control reaches the throw below. The
     * layout is inflated with no parent and attachToRoot false, so the caller must set the
     * returned root as the content itself.
     */
    public static NotificationBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_notification, null, false);
        int id = R.id.appBar;
        // The app bar is required but not kept.
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.notificationBack;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                if (swipeRefresh != null) {
                    id = R.id.notificationList;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // The cast assumes the layout's top-level view is a RelativeLayout; a
                        // layout with another root type would throw ClassCastException here
                        // instead of the missing-view error.
                        return new NotificationBinding((RelativeLayout) view, backButton, swipeRefresh, recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in id into
        // its package:type/entry name, so the message names the exact view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
