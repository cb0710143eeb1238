/*
 * Kotlin no-argument callback that, when invoked, passes its post to the holder's listener through
 * onPostEdit and returns Unit.
 */
package app.post.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.feed.PostActionListener;

import com.torletor.memorial.domain.model.Post;

public final class PostDeleteAction implements Function0<Unit> {
    public final PostViewHolder holder;
    public final Post post;

    public PostDeleteAction(PostViewHolder postViewHolder, Post post2) {
        this.holder = postViewHolder;
        this.post = post2;
    }

    @Override
    public final Unit invoke() {
        ((PostActionListener) this.holder.listener).onPostEdit(this.post);
        return Unit.INSTANCE;
    }
}
