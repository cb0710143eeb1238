/*
 * Shows a single profile header row for one user. The item count is 0 until profile is set and 1
 * afterwards, so whatever sets the field must also notify the adapter. Binding fills the avatar,
 * counts, points, rating, location and follow state, and hides the loading view.
 */
package app.adapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.post.adapter.ActivityHolder;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;
import com.torletor.memorial.util.CustomGlideModule;

import java.util.Arrays;
import java.util.Locale;

public final class UserProfileAdapter extends RecyclerView.Adapter {

    public final UserProfileActivity activity;
    /**
     * Null means there is nothing to show. getItemCount depends on this field, and
     * onBindViewHolder throws if it is still null when called.
     */
    public UserProfile profile;

    public UserProfileAdapter(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final int getItemCount() {
        return this.profile == null ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActivityHolder viewHolder2 = (ActivityHolder) viewHolder;
        UserProfile userProfile = this.profile;
        Intrinsics.checkNotNull(userProfile);
        CustomGlideModule.ProfileImageLoader.loadCircle(userProfile.getProfilePicture(), viewHolder2.getBinding().avatarImage);
        viewHolder2.getBinding().nicknameText.setText(userProfile.getNickname());
        // Locale.US keeps the digits ASCII whatever the device locale. For example, 150 points is
        // shown as "$150 MEM". Arrays.copyOf only builds the varargs array.
        String format = String.format(Locale.US, "$%d MEM", Arrays.copyOf(new Object[]{Integer.valueOf(userProfile.getPoints())}, 1));
        viewHolder2.getBinding().pointsText.setText(format);
        // The pair's first string goes to the rate text and its second to the rate count text.
        Pair<String, String> extractUserRate = userProfile.extractUserRate();
        viewHolder2.getBinding().rateText.setText((CharSequence) extractUserRate.getFirst());
        viewHolder2.getBinding().rateCountText.setText((CharSequence) extractUserRate.getSecond());
        String concat = "@".concat(userProfile.getUsername());
        viewHolder2.getBinding().usernameText.setText(concat);
        viewHolder2.getBinding().locationText.setText(userProfile.getLocationTitle());
        viewHolder2.getBinding().followersText.setText(String.valueOf(userProfile.getFollowers()));
        viewHolder2.getBinding().followingsText.setText(String.valueOf(userProfile.getFollowings()));
        viewHolder2.getBinding().postsText.setText(String.valueOf(userProfile.getPosts()));
        viewHolder2.getBinding().loadingView.setVisibility(View.GONE);
        // Both button labels are reset from resources on every bind.
        viewHolder2.getBinding().followButton.setText(viewHolder2.getBinding().rootView.getContext().getString(R.string.btn_follow));
        viewHolder2.getBinding().unfollowButton.setText(viewHolder2.getBinding().rootView.getContext().getString(R.string.txtUnfollow));
        // Exactly one of the two buttons is visible: follow when the user is not followed,
        // unfollow when they are.
        viewHolder2.getBinding().followButton.setVisibility(!userProfile.isFollowed() ? View.VISIBLE : View.GONE);
        viewHolder2.getBinding().unfollowButton.setVisibility(!userProfile.isFollowed() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The header holder is also given the activity.
        return new ActivityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_user_profile_header, viewGroup, false), activity);

    }
}
