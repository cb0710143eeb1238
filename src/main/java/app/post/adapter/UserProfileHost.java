// Holds the user-profile screen a click handler acts on (ActivityClickListener kind 1).
package app.post.adapter;

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

public final class UserProfileHost {
    public final UserProfileActivity activity;

    public UserProfileHost(UserProfileActivity activity) {
        this.activity = activity;
    }
}
