// Grid of the nearest posts' thumbnails (NearestPostsFragment); a tap hands the post to the listener.
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.NearestPost;
import com.torletor.memorial.util.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import app.click.ActionHandler;

/**
 * No method here changes posts after construction, so the grid shows the list as it stood when the
 * adapter was built. A null list throws NullPointerException in the constructor's copy.
 */
public final class NearestPostsAdapter extends RecyclerView.Adapter<NearestPostsAdapter.NearestPostViewHolder> {
    /** Its own copy, so later changes to the caller's list do not reach the adapter. */
    public final List<NearestPost> posts;
    /**
     * Receives the tapped NearestPost from the row's click listener.
     */
    public final ActionHandler listener;

    public NearestPostsAdapter(List<NearestPost> posts, ActionHandler listener) {
        this.posts = new ArrayList<>(posts);
        this.listener = listener;
    }

    public static final class NearestPostViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public NearestPostViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.post_media_img);
        }
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public NearestPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearestPostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_image, parent, false));
    }

    @Override
    public void onBindViewHolder(NearestPostViewHolder holder, int position) {
        // During a bind, bindingAdapterPosition equals the position argument, so either indexes
        // the same post.
        NearestPost post = this.posts.get(holder.getBindingAdapterPosition());
        // Thumbnails go through the project's CustomGlideModule loader, not a direct Glide call.
        CustomGlideModule.ProfileImageLoader.loadThumbnail(post.getThumbnail(), holder.imageView);
        // The lambda captures the post read at bind time, and rebinding a recycled holder replaces
        // it.
        holder.itemView.setOnClickListener(v -> this.listener.invoke(post));
    }
}
