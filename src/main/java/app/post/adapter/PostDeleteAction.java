package app.post.adapter;

import C6.A_2;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;

/**
 * Despite the class name, invoking this calls onPostEdit, not onPostDelete.
 */
public final class PostDeleteAction implements P6.a_2 {
    public final PostViewHolder holder;
    public final Post post;

    public PostDeleteAction(PostViewHolder postViewHolder, Post post2) {
        this.holder = postViewHolder;
        this.post = post2;
    }

    @Override
    public final Object invoke() {
        ((PostActionListener) this.holder.listener).onPostEdit(this.post);
        return A_2.a;
    }
}
