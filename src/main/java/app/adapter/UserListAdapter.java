// List adapter of user rows (followers, followings, blocked users) in UserListActivity; a click opens the user's profile.
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shares ContactAdapter's holder and layout_contact_hus with the search results. Lists arrive
 * through the public differ and are diffed off the main thread.
 */
public final class UserListAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    public final Function1<UserProfile, Unit> onProfileClick;
    public final AsyncListDiffer<UserProfile> differ;

    public UserListAdapter(Function1 onProfileClick) {
        this.onProfileClick = onProfileClick;
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<UserProfile>() {
            @Override
            public boolean areItemsTheSame(UserProfile oldItem, UserProfile newItem) {
                // userId alone decides identity, so a user whose nickname changes keeps its row
                // and is only rebound.
                return oldItem.getUserId() == newItem.getUserId();
            }

            @Override
            public boolean areContentsTheSame(UserProfile oldItem, UserProfile newItem) {
                // Any difference reported by UserProfile.equals triggers a rebind of that row.
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final ContactAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contact_hus, parent, false);
        return new ContactAdapter.ContactViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ContactAdapter.ContactViewHolder holder, int position) {
        UserProfile profile = this.differ.getCurrentList().get(holder.getBindingAdapterPosition());
        // An empty picture path shows the local placeholder and is never passed to Glide.
        if (profile.getProfilePicture().length() > 0) {
            Glide.with(holder.binding.avatarImage).load(profile.getProfilePicture()).circleCrop().into(holder.binding.avatarImage);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.account_yellow);
        }
        // A listed user has no name besides the nickname shown below it.
        holder.binding.nameText.setVisibility(View.GONE);
        holder.binding.nicknameText.setText(profile.getNickname());
        holder.binding.usernameText.setText("@" + profile.getUsername());
        // The badge is set in both directions, so a recycled holder never keeps the previous
        // user's badge.
        holder.binding.followBadge.setVisibility(profile.isFollowed() ? View.VISIBLE : View.GONE);
        // A new listener is built on every bind with the current profile and kind 1, replacing the
        // one from any earlier bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, profile, 1));
    }
}
