/*
 * Shows a list of Post objects in a RecyclerView using one of two layouts chosen by the
 * adapter-wide viewMode: 0 binds only the first media thumbnail into an ImageViewHolder, 1 binds a
 * full card with owner details, body, comments, rating bar and raters into a PostViewHolder. The
 * list lives in an AsyncListDiffer driven by PostDiffCallback, so submitPosts diffs on a
 * background thread and then notifies this adapter. getItemViewType returns the current mode for
 * every position, so toggleViewMode forces a full refresh and holders are recreated for the new
 * type. Each bind creates listener objects that wrap the holder and the post, and the
 * PostActionListener given to the constructor is passed on to every holder.
 */
package app.feed;


import app.click.ClickHandler;
import app.click.MixedClickListener;

import app.diff.PostDiffCallback;

import app.media.AppUtilsKt;

import app.post.adapter.EmptyViewHolder;
import app.post.adapter.ImageViewHolder;
import app.post.adapter.PlaylistDetailAction;
import app.post.adapter.PostActionClickListener;
import app.post.adapter.PostDeleteAction;
import app.post.adapter.PostLongClickListener;
import app.post.adapter.PostOptionsClickListener;
import app.post.adapter.PostOwnerClickListener;
import app.post.adapter.PostOwnerLinkListener;
import app.post.adapter.PostRateLongClickListener;
import app.post.adapter.PostRaterClickListener;
import app.post.adapter.PostRatingBarListener;
import app.post.adapter.PostRatingListener;
import app.post.adapter.PostViewHolder;

import app.touch.ClickTracker;

import app.ui.binding.PostItemBinding;

import app.view.ViewVisibility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.domain.model.Media;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.util.CustomGlideModule;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.torletor.memorial.R;
import android.widget.TextView;

import com.ablanco.zoomy.Zoomy;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to each view holder when it is created; in full mode it also supplies the Zoomy
     * builder for the media view.
     */
    @NonNull
    public final PostActionListener listener;
    /**
     * Compared with each post owner's id to decide whether the follow button or the status icon
     * applies.
     */
    public final int currentUserId;

    /**
     * 0 selects the thumbnail layout and 1 the full card; onCreateViewHolder builds an
     * EmptyViewHolder for any other value, and onBindViewHolder binds nothing for such a value.
     */
    public int viewMode = 0;
    public int previousMode = 0;
    /**
     * Holds the displayed list; getCurrentList reflects a submitted list only after its diff has
     * been dispatched.
     */
    public final AsyncListDiffer<Post> postDiffer;

    public PostAdapter(@NonNull PostActionListener listener, int currentUserId) {
        this.listener = listener;
        this.currentUserId = currentUserId;
        // The differ is tied to this adapter, so the insert, remove, move and change notifications
        // it computes go straight to this adapter.
        this.postDiffer = new AsyncListDiffer<>(this, PostDiffCallback.INSTANCE);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count changes only after a pending diff has
        // been applied.
        return postDiffer.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        Post item = postDiffer.getCurrentList().get(position);
        // The key hashes the concatenated createdAt and identifier strings and widens the 32-bit
        // hash to long; for example createdAt "1000" with identifier "p1" hashes the string
        // "1000p1".
        return (item.getCreatedAt() + item.getIdentifier()).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        reverseList();
        // Every position reports the same type, so switching the mode changes the type of all rows
        // together.
        return viewMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The post is looked up by the holder's adapter position rather than the position
        // argument.
        final int adapterPosition = holder.getAdapterPosition();
        final Post item = postDiffer.getCurrentList().get(adapterPosition);

        // The casts below hold only if the holder was created for the same viewMode that is
        // current now.
        switch (viewMode) {
            case 0:
                bindImage((ImageViewHolder) holder, item);
                break;
            case 1:
                bindComplete((PostViewHolder) holder, item, adapterPosition);
                break;
        }
    }

    /**
     * Thumbnail layout: loads one image and attaches a ClickHandler built from the holder.
     */
    private void bindImage(@NonNull ImageViewHolder holder, Post item) {
        List<Media> medias = item.getMedias();
        // Uses only the first media item; a post without media, or whose first media has a null
        // thumbnail, passes an empty path to the loader.
        Media firstMedia = medias.isEmpty() ? null : medias.get(0);
        String partialThumb = "";
        if (firstMedia != null && firstMedia.getThumbnail() != null) {
            partialThumb = firstMedia.getThumbnail();
        }
        CustomGlideModule.ProfileImageLoader.loadThumbnail(partialThumb, (ImageView) holder.binding.imageView);
        ((ImageView) holder.binding.imageView).setOnClickListener(new ClickHandler(holder, 2
        ));

    }

    /**
     * Full-card layout: fills the media, owner, body, comment, action-bar and rating views and
     * attaches a separate listener object to each clickable view.
     */
    private void bindComplete(@NonNull PostViewHolder holder, Post item, int adapterPosition) {
        PostItemBinding binding = holder.binding;
        try {
            // CollectionsKt.first throws on an empty media list; the catch shows the placeholder
            // drawable instead.
            CustomGlideModule.ProfileImageLoader.loadMedia(CollectionsKt.first(item.getMedias()).getMedia(), binding.mediaImage);
        } catch (Exception e) {
            e.printStackTrace();
            ((ImageView) binding.mediaImage).setImageResource(R.drawable.ic_placeholder);
        }

        // Attach the shared touch handler to the media view; a builder can only be registered once
        Zoomy.Builder touchBuilder = ((PostActionListener) holder.listener).getTouchHandler();
        View mediaView = binding.mediaImage;
        // Taps on the media view are reported through a ClickTracker bound to this holder and
        // post.
        ClickTracker tapListener = new ClickTracker(holder, item);
        touchBuilder.target(mediaView).tapListener(tapListener).register();

        // The source badge is visible only for posts that did not come from the camera.
        binding.sourceBadge.setVisibility(!item.isFromCamera() ? View.VISIBLE : View.GONE);
        // An empty picture path falls back to a fixed drawable resource rather than calling the
        // loader.
        if (item.getOwner().getProfilePicture().length() > 0) {
            CustomGlideModule.ProfileImageLoader.loadProfilePicture(item.getOwner().getProfilePicture(), binding.profileImage);
        } else {
            binding.profileImage.setImageResource(2131231389);
        }

        if (!item.isGhost()) {
            // The pair's first element fills the rate value and its second the label; both must be
            // CharSequence, or the casts throw.
            Pair<?, ?> userRate = item.getOwner().extractUserRate();
            binding.userRateValue.setText((CharSequence) userRate.getFirst());
            binding.userRateLabel.setText((CharSequence) userRate.getSecond());
        }
        // Nickname shows only when the post is neither ghost nor private; the owner-info block
        // hides only when it is both.
        binding.nickname.setVisibility((!item.isGhost() && !item.isPrivate()) ?
                View.VISIBLE : View.GONE);
        binding.ownerInfoLayout.setVisibility((item.isGhost() && item.isPrivate()) ?
                View.GONE : View.VISIBLE);
        String icon;
        // Ghost is checked first, so a post that is both ghost and private gets the ghost icon,
        // and a post that is neither gets an empty string.
        if (item.isGhost()) {
            icon = "\ud83d\udc7b";
        } else if (item.isPrivate()) {
            icon = "\ud83e\udd77";
        } else {
            icon = "";
        }

        binding.statusIcon.setText(icon);
        // The icon is visible only on the viewer's own ghost or private post; for example a
        // private post by user 7 shows it to user 7 and hides it from user 8.
        binding.statusIcon.setVisibility(!item.isGhost() && !item.isPrivate() || item.getOwner().getUserId() != holder.currentUserId ?
                View.GONE : View.VISIBLE);
        // The "@" prefix is added only for a non-empty username; an empty one hides the view.
        if (item.getOwner().getUsername().length() > 0) {
            binding.username.setText("@" + item.getOwner().getUsername());
            ViewVisibility.show(binding.username);
        } else {
            ViewVisibility.hide(binding.username);
        }

        // Follow appears only on another user's non-ghost post whose owner is not already
        // followed.
        binding.followButton.setVisibility(item.getOwner().getUserId() != holder.currentUserId && !item.getOwner().isFollowed() && !item.isGhost() ?
                View.VISIBLE : View.GONE);
        binding.followButton.setOnClickListener(new PostOwnerLinkListener(1, holder, item));
        binding.nickname.setText(item.getOwner().getNickname());

        // createdAt must be a decimal long string; Long.parseLong throws NumberFormatException
        // otherwise, and nothing here catches it.
        String timeAgo = AppUtilsKt.formatTimeAgo(Long.parseLong(item.getCreatedAt()));
        binding.timeText.setText(timeAgo);

        if (item.getBody().length() > 0) {
            // The body is truncated with a read-more span wired to PostDeleteAction;
            // LinkMovementMethod is what lets that span receive taps.
            SpannableString truncatedText = AppUtilsKt.truncateWithReadMore(item.getBody(), new PostDeleteAction(holder, item));
            binding.body.setMovementMethod(LinkMovementMethod.getInstance());
            binding.body.setText(truncatedText, TextView.BufferType.SPANNABLE);
            ViewVisibility.show(binding.body);
        } else {
            ViewVisibility.hide(binding.body);
        }

        // When commenting is disabled only the label is hidden; the count text and button listener
        // are not updated.
        if (item.getCanComment()) {
            binding.commentCount.setText(String.valueOf(item.getCommentsCount()));
            binding.commentButton.setOnClickListener(new PostOwnerLinkListener(0, holder, item));
            ViewVisibility.show(binding.commentLabel);
        } else {
            ViewVisibility.hide(binding.commentLabel);
        }

        // The action bar is hidden only when the post allows neither rating nor commenting.
        if (!item.getCanRate() && !item.getCanComment()) {
            ViewVisibility.hide(binding.actionBar);
        } else {
            ViewVisibility.show(binding.actionBar);
        }
        binding.rateButton.setOnClickListener(new PostRaterClickListener(holder, item));
        binding.nickname.setOnClickListener(new PostOwnerClickListener(holder, item));
        binding.optionsButton.setOnClickListener(new PostOptionsClickListener(3, holder, item));
        binding.likeButton.setOnClickListener(new PostOptionsClickListener(0, holder, item));
        // The raters list uses the holder's own layout manager and adapter, then receives this
        // post's raters.
        binding.raters.setLayoutManager(holder.layoutManager);
        binding.raters.setAdapter(holder.mediaAdapter);
        binding.ratersButton.setOnClickListener(new PostActionClickListener(0, holder, item));
        holder.mediaAdapter.setSummaries(item.getRaters());

        // The rating section, raters and placeholder are shown and filled only for posts that can
        // be rated.
        if (item.getCanRate()) {
            ViewVisibility.show(binding.ratingSection);
            ViewVisibility.show(binding.raters);
            ViewVisibility.show(binding.ratingPlaceholder);
            String formattedRateCount = String.valueOf(item.getRateCount());
            binding.rateCount.setText(formattedRateCount);

            float myRate = item.getMyRate();
            binding.ratingBar.setRating(myRate);
            // Keeps the first three characters of the float's text: 4.25 becomes "4.2", 3.0 stays
            // "3.0", and 10.0 becomes "10.".
            binding.ratingValue.setText(StringsKt.take(String.valueOf(item.getRate()), 3));
            // A personal rating of 1 or more locks the bar as a non-clickable indicator; below 1,
            // for example 0, it stays editable.
            if (item.getMyRate() >= 1) {
                binding.ratingBar.setIsIndicator(true);
                binding.ratingBar.setClickable(false);
                binding.ratingBar.setFocusable(false);
            } else {
                binding.ratingBar.setIsIndicator(false);
                binding.ratingBar.setClickable(true);
                binding.ratingBar.setFocusable(true);
            }
            binding.ratingBar.setOnRatingChangeListener(new PostRatingListener(holder, 0, item));
            binding.ratingSection.setOnLongClickListener(new PostRateLongClickListener(holder, item));
            binding.ratingSection.setOnClickListener(new PostOptionsClickListener(holder, item));
        } else {
            ViewVisibility.hide(binding.raters);
            ViewVisibility.hide(binding.ratingPlaceholder);
            ViewVisibility.hide(binding.ratingSection);
        }
        // The source badge also receives a MixedClickListener, in addition to its visibility set
        // above.
        binding.sourceBadge.setOnClickListener(new MixedClickListener(holder, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int adapterPosition = holder.getAdapterPosition();
            Post item = postDiffer.getCurrentList().get(adapterPosition);
            // In thumbnail mode a payload bind changes nothing.
            if (viewMode == 1) {
                onBindUser(adapterPosition, (PostViewHolder) holder, item);

            }
        }
    }


    /**
     * Refreshes owner, body, comment, action-bar and rating views without reloading the media or
     * profile picture or setting the raters layout manager and adapter, and attaches its own set
     * of listener classes in place of those from bindComplete.
     */
    private void onBindUser(int adapterPosition, PostViewHolder holder, Post item) {
        PostItemBinding binding = holder.binding;
        if (item.getOwner().getUsername().length() > 0) {
            binding.username.setText("@" + item.getOwner().getUsername());
            ViewVisibility.show(binding.username);

        } else {
            ViewVisibility.hide(binding.username);
        }

        if (!item.isGhost()) {
            Pair<?, ?> userRate = item.getOwner().extractUserRate();
            binding.userRateValue.setText((CharSequence) userRate.getFirst());
            binding.userRateLabel.setText((CharSequence) userRate.getSecond());
        }
        binding.nickname.setVisibility((!item.isGhost() && !item.isPrivate()) ?
                View.VISIBLE : View.GONE);
        binding.ownerInfoLayout.setVisibility((item.isGhost() && item.isPrivate()) ?
                View.GONE : View.VISIBLE);
        String icon;
        if (item.isGhost()) {
            icon = "\ud83d\udc7b";
        } else if (item.isPrivate()) {
            icon = "\ud83e\udd77";
        } else {
            icon = "";
        }

        binding.statusIcon.setText(icon);
        //visibility of this icon
        binding.statusIcon.setVisibility((item.isGhost() || item.isPrivate()) && item.getOwner().getUserId() == holder.currentUserId ?
                View.VISIBLE : View.GONE);
        String fullName = item.getOwner().getNickname();
        // Same follow rule as the full bind: a different owner who is not followed, on a non-ghost
        // post.
        boolean showFollowButton = item.getOwner().getUserId() != holder.currentUserId && !item.getOwner().isFollowed() && !item.isGhost();
        binding.followButton.setVisibility(showFollowButton ? View.VISIBLE : View.GONE);
        binding.nickname.setText(fullName);

        binding.followButton.setOnClickListener(new PostOwnerLinkListener(1, holder, item));

        String timeAgo = AppUtilsKt.formatTimeAgo(Long.parseLong(item.getCreatedAt()));
        binding.timeText.setText(timeAgo);

        if (item.getBody().length() > 0) {
            // The read-more span here is wired to PlaylistDetailAction instead of
            // PostDeleteAction.
            SpannableString truncatedText = AppUtilsKt.truncateWithReadMore(item.getBody(), new PlaylistDetailAction(holder, item, 0));
            binding.body.setMovementMethod(LinkMovementMethod.getInstance());
            binding.body.setText(truncatedText, TextView.BufferType.SPANNABLE);
            ViewVisibility.show(binding.body);
        } else {
            ViewVisibility.hide(binding.body);
        }

        if (item.getCanComment()) {
            binding.commentCount.setText(String.valueOf(item.getCommentsCount()));
            binding.commentButton.setOnClickListener(new PostRaterClickListener(holder, 0, item));
            ViewVisibility.show(binding.commentLabel);
        } else {
            ViewVisibility.hide(binding.commentLabel);
        }


        // Same rule as the full bind, written positively: the bar shows if either rating or
        // commenting is allowed.
        if (item.getCanRate() || item.getCanComment()) {
            ViewVisibility.show(binding.actionBar);
        } else {
            ViewVisibility.hide(binding.actionBar);

        }
        binding.rateButton.setOnClickListener(new PostOwnerClickListener(0, holder, item));

        binding.nickname.setOnClickListener(new PostOptionsClickListener(1, holder, item));
        binding.optionsButton.setOnClickListener(new PostActionClickListener(1, holder, item));
        binding.likeButton.setOnClickListener(new PostOwnerLinkListener(0, holder, item));
        // Only the raters data is replaced; the list's adapter and layout manager stay as the full
        // bind set them.
        holder.mediaAdapter.setSummaries(item.getRaters());

        if (item.getCanRate()) {
            ViewVisibility.show(binding.ratingSection);
            ViewVisibility.show(binding.raters);
            ViewVisibility.show(binding.ratingPlaceholder);
            String formattedRateCount = String.valueOf(item.getRateCount());
            binding.rateCount.setText(formattedRateCount);

            float myRate = item.getMyRate();
            binding.ratingBar.setRating(myRate);
            binding.ratingValue.setText(StringsKt.take(String.valueOf(item.getRate()), 3));
            // Same lock rule as the full bind: a personal rating of 1 or more makes the bar
            // indicator-only.
            if (item.getMyRate() >= 1) {
                binding.ratingBar.setIsIndicator(true);
                binding.ratingBar.setClickable(false);
                binding.ratingBar.setFocusable(false);
            } else {
                binding.ratingBar.setIsIndicator(false);
                binding.ratingBar.setClickable(true);
                binding.ratingBar.setFocusable(true);
            }
            binding.ratingBar.setOnRatingChangeListener(new PostRatingBarListener(holder, item));
            binding.ratingSection.setOnLongClickListener(new PostLongClickListener(holder, item));
            binding.ratingSection.setOnClickListener(new PostOwnerClickListener(1, holder, item));
        } else {
            ViewVisibility.hide(binding.ratingPlaceholder);
            ViewVisibility.hide(binding.ratingSection);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 builds an ImageViewHolder, 1 a PostViewHolder that also receives
        // currentUserId, and any other value an EmptyViewHolder; views are inflated with
        // attachToRoot false because RecyclerView attaches them itself.
        return switch (viewType) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558514, parent, false);
                yield new ImageViewHolder(view, listener);
            }
            case 1 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558451, parent, false);
                yield new PostViewHolder(view, listener, currentUserId);
            }
            default -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558515, parent, false);
                yield new EmptyViewHolder(view);
            }
        };
    }


    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so each update
     * should be a new list object.
     */
    public void submitPosts(@NonNull List<Post> newList) {
        postDiffer.submitList(newList);
    }

    public void reverseList() {
        if (postDiffer.getCurrentList().isEmpty()) return;
        List<Post> currentList = postDiffer.getCurrentList();
        // The current list is unmodifiable, so only a reversed copy is made; nothing reads it.
        CollectionsKt.reversed(currentList);
    }

    /**
     * Flips 1 to 0 and any other value to 1 (0 becomes 1, 5 becomes 1); a full
     * notifyDataSetChanged is needed because every row's view type changes.
     */
    public void toggleViewMode() {
        int currentMode = viewMode;
        viewMode = (currentMode == 0) ? 1 : 0;
        this.notifyDataSetChanged();

    }


}
