// Scroll listener of DirectActivity's list: the action button hides while the list moves down and comes back when it
// moves up.
package directkit;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.ui.view.direct.DirectActivity;

public final class PageChangeListener extends RecyclerView.OnScrollListener {
    public final DirectActivity activity;

    public PageChangeListener(DirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            activity.getBinding().actionButton.hide();
        } else if (dy < 0) {
            activity.getBinding().actionButton.show();
        }
    }
}
