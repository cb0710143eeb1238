// Span sizes of ProfileActivity's grid: in grid mode the header (item 0) fills the 3-span row.
package profile;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torletor.memorial.ui.view.profile.ProfileActivity;

public final class PostsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProfileActivity activity;

    public PostsSpanSizeLookup(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        if (this.activity.gridMode && position == 0) {
            return 3;
        }
        return 1;
    }
}
