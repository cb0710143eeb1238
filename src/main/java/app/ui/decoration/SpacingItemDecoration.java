// Item decoration of the rater-summary avatar row: a small gap between neighbouring avatars.
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /** Gap in dp left before every avatar but the first. */
    private static final int SPACING_DP = 2;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
