// Item diff for post lists: the same post is the same identifier; contents compare all fields.
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.torletor.memorial.domain.model.Post;

public final class PostDiffCallback extends DiffUtil.ItemCallback<Post> {
    public static final PostDiffCallback INSTANCE = new PostDiffCallback();

    private PostDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Post oldItem, Post newItem) {
        return oldItem.getIdentifier().equals(newItem.getIdentifier());
    }

    @Override
    public boolean areContentsTheSame(Post oldItem, Post newItem) {
        return oldItem.equals(newItem);
    }
}
