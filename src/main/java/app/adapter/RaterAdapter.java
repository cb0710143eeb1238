/*
 * Lists the users who rated a post, showing avatar, nickname, handle and star rating. Rows come
 * from an AsyncListDiffer built with PostRaterDiffCallback. The current list is whatever was last
 * submitted to the differ, and the differ sends change notices to this adapter. Each holder looks
 * up its four child views once. onBindViewHolder fills them from the rater at the holder's
 * position and attaches a click listener that captures this adapter and that rater.
 */
package app.adapter;

import app.binding.RaterItemBinding;
import app.binding2.ActionDispatchFunction;
import kotlin.jvm.internal.Intrinsics;
import app.diff.PostRaterDiffCallback;
import app.post.adapter.PostRaterClickListener;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.PostRater;
import com.torletor.memorial.util.CustomGlideModule;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RaterAdapter extends RecyclerView.Adapter
{

    public final ActionDispatchFunction callback;
    /**
     * Computes diffs off the main thread and dispatches the updates to this adapter. Its current
     * list is read-only, so rows change only when a new list is submitted.
     */
    public final AsyncListDiffer<PostRater> differ;

    public static final class RaterViewHolder extends RecyclerView.ViewHolder {
        public final RaterItemBinding binding;

        public RaterViewHolder(View view)
        {
            super(view);
            // As in ContactAdapter, i tracks the id being looked up, so the exception below names
            // the view that was missing.
            int i = R.id.nicknameText;
            TextView nicknameText = (TextView) ViewBindings.findChildViewById(view, i);
            if (nicknameText != null) {
                i = R.id.ratingBar;
                BaseRatingBar ratingBar = (BaseRatingBar) ViewBindings.findChildViewById(view, i);
                if (ratingBar != null) {
                    i = R.id.avatarImage;
                    CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, i);
                    if (avatarImage != null) {
                        i = R.id.usernameText;
                        TextView usernameText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (usernameText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            binding = new RaterItemBinding(nicknameText, ratingBar, avatarImage, usernameText);
                            return;
                        }
                    }
                }
            }
            // Reached only if a lookup fails. For example, a layout without the rating bar throws
            // with R.id.ratingBar's resource name.
            String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
            throw new NullPointerException(missingId);
        }
    }

    public RaterAdapter(ActionDispatchFunction actionDispatchFunction)
    {
        this.callback = actionDispatchFunction;
        this.differ = new AsyncListDiffer<>(this, PostRaterDiffCallback.INSTANCE);
    }

    @Override
    public final int getItemCount()
    {
        // The count comes from the differ's current list, so it always matches the rows the differ
        // has already reported.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition)
    {
        RaterViewHolder holder = (RaterViewHolder) viewHolder;
        Object get = this.differ.getCurrentList().get(holder.getBindingAdapterPosition());
        // Throws on a null entry instead of binding it.
        Intrinsics.checkNotNull(get);

        PostRater rater = (PostRater) get;
        // An empty picture string uses the default profile drawable, replacing any avatar left
        // from a recycled row.
        if (rater.getProfilePicture().length() > 0) {
            CustomGlideModule.ProfileImageLoader.loadCircle(rater.getProfilePicture(), (CircleImageView) holder.binding.avatarImage);
        } else {
            ((CircleImageView) holder.binding.avatarImage).setImageResource(R.drawable.default_profile);
        }
        ((TextView) holder.binding.nicknameText).setText(rater.getNickname());
        // For example, "rater1" becomes "@rater1".
        String username = "@".concat(rater.getUsername());
        ((TextView) holder.binding.usernameText).setText(username);
        // The rate is passed as a float, so a value such as 3.5 reaches the rating bar unchanged;
        // how it is drawn is up to the bar.
        float rate = rater.getRate();
        ((BaseRatingBar) holder.binding.ratingBar).setRating(rate);
        // Listener mode 2 captures this adapter and the rater bound now.
        holder.itemView.setOnClickListener(new PostRaterClickListener(this, 2, rater));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new RaterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rating_db_comment, viewGroup, false));
    }
}
