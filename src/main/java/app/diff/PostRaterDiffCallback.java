// Item diff for rater lists: the same rater is the same user id; contents compare all fields.
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.torletor.memorial.domain.model.PostRater;

public final class PostRaterDiffCallback extends DiffUtil.ItemCallback<PostRater> {
    public static final PostRaterDiffCallback INSTANCE = new PostRaterDiffCallback();

    private PostRaterDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(PostRater oldItem, PostRater newItem) {
        return oldItem.getUserId() == newItem.getUserId();
    }

    @Override
    public boolean areContentsTheSame(PostRater oldItem, PostRater newItem) {
        return oldItem.equals(newItem);
    }
}
