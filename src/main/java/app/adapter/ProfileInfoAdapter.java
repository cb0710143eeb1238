// Single-row header adapter of my own profile (ProfileActivity): shows the stored user and opens its lists.
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torletor.memorial.domain.model.User;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

import java.util.Locale;

import app.playlists.UserPlaylistsBottomSheet;
import app.ui.binding.ProfileHeaderBinding;

/**
 * Holds zero or one row. The activity must call setUser and then refresh. setUser does not notify,
 * so skipping refresh leaves the header showing the previous user, or keeps it absent.
 */
public final class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.HeaderHolder> {
    public final ProfileActivity activity;
    /**
     * Null until setUser is called. onBindViewHolder reads it without a check, which only works
     * because getItemCount reports no row while it is null.
     */
    public User user;

    public ProfileInfoAdapter(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the user only. The change appears after a following refresh call.
     */
    public final void setUser(User user) {
        this.user = user;
    }

    public final void refresh() {
        // Rebinds the one row, or adds or removes it when user has changed between null and
        // non-null.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // No row until the stored user has been read.
        return this.user == null ? 0 : 1;
    }

    @Override
    public final HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.torletor.memorial.R.layout.layout_profile, parent, false);
        // The header binding comes from ViewBindingFactory with kind 2 on the freshly inflated
        // view, and is cast to ProfileHeaderBinding.
        return new HeaderHolder(view, (ProfileHeaderBinding) new app.binding.ViewBindingFactory(view, 2).invoke());
    }

    @Override
    public final void onBindViewHolder(HeaderHolder holder, int position) {
        User user = this.user;
        ProfileHeaderBinding binding = holder.binding;
        // Unlike the list adapters, there is no placeholder for an empty picture: Glide receives
        // the value as stored.
        Glide.with(binding.avatarImage).load(user.getProfilePicture()).circleCrop().into(binding.avatarImage);
        binding.nicknameText.setText(user.getNickname());
        binding.usernameText.setText("@" + user.getUsername());
        // Locale.US and %d give plain digits with no grouping, so 1500 points shows "$1500 MEM".
        binding.pointsText.setText(String.format(Locale.US, "$%d MEM", user.getPoints()));
        binding.rateText.setText(String.valueOf(user.getProfileRate()));
        binding.rateCountText.setText(String.valueOf(user.getProfileRatersCount()));
        binding.postsText.setText(String.valueOf(user.getPosts()));
        binding.followersText.setText(String.valueOf(user.getFollowers()));
        binding.followingsText.setText(String.valueOf(user.getFollowings()));
        // List types 0/1 are my followers/followings (UserListActivity).
        binding.followersLayout.setOnClickListener(v -> activity.openUserList(0));
        binding.followingsLayout.setOnClickListener(v -> activity.openUserList(1));
        // Every click listener is set again on each bind, and each one starts a new screen from
        // the activity.
        binding.editIcon.setOnClickListener(v -> activity.startActivity(new Intent(activity, EditProfileActivity.class)));
        binding.settingsIcon.setOnClickListener(v -> activity.startActivity(new Intent(activity, SettingActivity.class)));
        // -1 opens my own playlists.
        binding.playlistsLayout.setOnClickListener(v -> new UserPlaylistsBottomSheet(-1).showWithTimestamp(activity.getSupportFragmentManager()));
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final ProfileHeaderBinding binding;

        public HeaderHolder(View view, ProfileHeaderBinding binding) {
            super(view);
            this.binding = binding;
        }
    }
}
