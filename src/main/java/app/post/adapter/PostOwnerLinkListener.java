/*
 * Click listener with two actions on the bound post: kind 0 forwards the post for editing, and any
 * other kind passes the owner's user id to onPositionClick.
 */
package app.post.adapter;

import android.view.View;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;

public final class PostOwnerLinkListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final Post post;
    public final int kind;

    public PostOwnerLinkListener(int i, PostViewHolder postViewHolder, Post post2) {
        this.kind = i;
        this.holder = postViewHolder;
        this.post = post2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PostActionListener) this.holder.listener).onPostEdit(this.post);
                return;
            default:
                ((PostActionListener) this.holder.listener).onPositionClick(this.post.getOwner().getUserId());
                return;
        }
    }
}
