/*
 * Rating listener for a feed row: a rating of one star or more is sent as a comment request with
 * the star count, and a rating below one star resets the bar.
 */
package app.post.adapter;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

public final class PostRatingBarListener implements BaseRatingBar.RatingChangeListener {

    public final PostViewHolder holder;
    public final Post post;

    public PostRatingBarListener(PostViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final void onRatingChanged(float f) {
        // A NaN rating fails both comparisons, so nothing happens.
        if (f >= 1.0f) {
            ((PostActionListener) holder.listener).onCommentClick((int) f, post.getIdentifier());
        } else if (f < 1.0f) {
            // Below one star: restore the post's own rating on the bar
            holder.binding.rateBar.setRating(post.getRate());
        }
    }
}
