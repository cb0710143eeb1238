// Header row holder of another user's profile (UserProfileAdapter, layout_user_profile_header): binds its views
// and wires the header actions (lists, rating, gift, playlists, follow/unfollow) to the profile screen.
package app.post.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import app.binding3.UnFollowContinuation;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.click.NavigationClickListener;
import app.click.ShareAndEditClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The profile adapter builds this holder together with its screen activity. Each listener
 * installed in the constructor gets this holder or the activity, and that is how header clicks
 * reach UserProfileActivity and its view model.
 */
public final class ActivityHolder extends RecyclerView.ViewHolder {
    public final UserProfileActivity activity;
    /**
     * Built once in the constructor, so the views are looked up when the holder is created and not
     * on every bind.
     */
    private final Binding binding;

    /** Views of the header row; names as the profile adapter reads them. */
    public static final class Binding {
        public final View rootView;
        public final ImageView avatarImage;
        public final TextView nicknameText;
        public final TextView usernameText;
        public final TextView locationText;
        public final TextView pointsText;
        public final TextView rateText;
        public final TextView rateCountText;
        public final TextView followersText;
        public final TextView followingsText;
        public final TextView postsText;
        public final TextView playlistsText;
        public final View followersLayout;
        public final View followingsLayout;
        public final View rateLayout;
        public final ProgressBar loadingView;
        public final Button followButton;
        public final Button unfollowButton;

        /**
         * Every view is looked up here. A missing id fails at once with its resource name, not
         * later with a null dereference.
         */
        Binding(View root) {
            this.rootView = root;
            this.avatarImage = find(root, R.id.userHeaderAvatar);
            this.nicknameText = find(root, R.id.userHeaderNickname);
            this.usernameText = find(root, R.id.userHeaderUsername);
            this.locationText = find(root, R.id.userHeaderLocation);
            this.pointsText = find(root, R.id.userHeaderPoints);
            this.rateText = find(root, R.id.userHeaderRate);
            this.rateCountText = find(root, R.id.userHeaderRateCount);
            this.followersText = find(root, R.id.userHeaderFollowers);
            this.followingsText = find(root, R.id.userHeaderFollowings);
            this.postsText = find(root, R.id.userHeaderPosts);
            this.playlistsText = find(root, R.id.userHeaderPlaylists);
            this.followersLayout = find(root, R.id.userHeaderFollowersLayout);
            this.followingsLayout = find(root, R.id.userHeaderFollowingsLayout);
            this.rateLayout = find(root, R.id.userHeaderRateLayout);
            this.loadingView = find(root, R.id.userHeaderLoading);
            this.followButton = find(root, R.id.userHeaderFollow);
            this.unfollowButton = find(root, R.id.userHeaderUnfollow);
        }

        @SuppressWarnings("unchecked")
        private static <T extends View> T find(View root, int id) {
            // The search covers root's descendants for the given id.
            View view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                // For a layout without userHeaderRate, the message ends with the full resource
                // name, such as package:id/userHeaderRate.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            // The cast is unchecked. A view of the wrong type fails with ClassCastException at the
            // field assignment in the constructor, not here.
            return (T) view;
        }
    }

    public ActivityHolder(View view, UserProfileActivity activity) {
        super(view);
        this.activity = activity;
        // The binding must exist before the listeners below, since they are set on its views.
        this.binding = new Binding(view);
        // List types 2/3 are the user's followers/followings; kind 3 opens the profile rating sheet.
        binding.followersLayout.setOnClickListener(new ShareAndEditClickListener(this, 4));
        binding.followingsLayout.setOnClickListener(new NavigationClickListener(this, 3));
        binding.rateLayout.setOnClickListener(new MixedClickListener(this, 3));
        // Unlike the other listeners, this one gets a UserProfileHost wrapping the activity rather
        // than the holder.
        binding.pointsText.setOnClickListener(new ActivityClickListener(new UserProfileHost(activity), 1));
        binding.playlistsText.setOnClickListener(new ClickDispatcher(this, 1));
        // Follow is a plain view model call.
        binding.followButton.setOnClickListener(v -> activity.getViewModel().follow());
        // Unfollow is a suspend job, so it is launched on the view model's scope. That scope is
        // cancelled only when the view model is cleared, so recycling this row does not stop a
        // running unfollow.
        binding.unfollowButton.setOnClickListener(v -> BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnFollowContinuation(activity.getViewModel(), null)));
    }

    /**
     * The adapter reads the header views through this binding when it binds profile data.
     */
    public final Binding getBinding() {
        return this.binding;
    }
}
