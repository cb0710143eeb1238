/*
 * Click listener for a post row that forwards the bound post to the holder's PostActionListener:
 * kind 0 reports a delete, and any other kind reports a like.
 */
package app.post.adapter;

import android.view.View;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;

public final class PostActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PostViewHolder holder;
    public final Post post;

    public PostActionClickListener(int i, PostViewHolder postViewHolder, Post post) {
        this.kind = i;
        this.holder = postViewHolder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PostActionListener) this.holder.listener).onPostDelete(this.post);
                return;
            default:
                ((PostActionListener) this.holder.listener).onPostLike(this.post);
                return;
        }
    }
}
