/*
 * Long-press handler for a post row that forwards the post's identifier through onUserNameClick
 * when the post's rate is at least 1.
 */
package app.post.adapter;

import android.view.View;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;

public final class PostRateLongClickListener implements View.OnLongClickListener {
    public final PostViewHolder holder;
    public final Post post;

    public PostRateLongClickListener(PostViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (post.getRate() >= 1.0f) {
            ((PostActionListener) holder.listener).onUserNameClick(post.getIdentifier());
        }
        // The long press is always reported as unconsumed, whatever the rate.
        return false;
    }
}
