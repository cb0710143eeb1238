/*
 * Tells a GridLayoutManager how many spans each position takes on the user profile screen. The
 * activity's isPostsMode and postsInfoAdapter are read again on every call, so a mode switch takes
 * effect at the next layout pass without replacing this lookup.
 */
package app.binding3;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import app.feed.PostAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final UserProfileActivity activity;

    public UserProfileSpanLookup(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        UserProfileActivity userProfileActivity = this.activity;
        if (!userProfileActivity.isPostsMode) {
            return 1;
        }
        // In posts mode the first item spans the full row
        if (i == 0) {
            return 3;
        }
        PostAdapter postsInfoAdapter = userProfileActivity.postsInfoAdapter;
        if (postsInfoAdapter != null) {
            postsInfoAdapter.reverseList();
            return 1;
        }
        // Reached only in posts mode, for a position above 0, while postsInfoAdapter has never
        // been assigned; the call always throws, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
        throw null;
    }
}
