// Pull-to-refresh listener; kind 7 = NotificationActivity, which reloads its notifications from page 1.
package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torletor.memorial.ui.view.notification.NotificationActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Held as Object and cast in onRefresh. Every kind ends in the NotificationActivity cast, so
     * any other target type throws ClassCastException at the first pull.
     */
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // Case 7 and default share one branch, so an unlisted kind still refreshes the
        // notifications.
        switch (kind) {
            case 7:
            default:
                ((NotificationActivity) target).getViewModel().refresh(false);
                break;
        }
    }
}
