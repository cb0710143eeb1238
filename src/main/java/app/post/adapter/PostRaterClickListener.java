/*
 * Click listener shared by post rows and the rater list, so holder and post are untyped and cast
 * per kind. Kind 0 edits the Post; kind 1, set by the PostViewHolder constructor, opens the
 * owner's profile unless the post is a ghost post; any other kind hands the PostRater to the
 * RaterAdapter's callback.
 */
package app.post.adapter;

import android.view.View;

import app.adapter.RaterAdapter;
import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.PostRater;

public final class PostRaterClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object post;
    public final int kind;

    public PostRaterClickListener(PostViewHolder postViewHolder, Post post) {
        this.kind = 1;
        this.post = post;
        this.holder = postViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PostActionListener) ((PostViewHolder) this.holder).listener).onPostEdit((Post) this.post);
                return;
            case 1:
                Post post2 = (Post) this.post;
                if (!post2.isGhost()) {
                    ((PostActionListener) ((PostViewHolder) this.holder).listener).onProfileClick(post2.getOwner());
                    return;
                }
                return;
            default:
                ((RaterAdapter) this.holder).callback.invoke((PostRater) this.post);
                return;
        }
    }

    public PostRaterClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.post = obj2;
    }
}
