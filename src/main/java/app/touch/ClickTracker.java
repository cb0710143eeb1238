// Tap on a feed row's zoomable media: opens the post (the feed listener's onPostEdit opens post detail).
package app.touch;

import android.view.View;

import app.feed.PostActionListener;
import app.post.adapter.PostViewHolder;

import com.ablanco.zoomy.TapListener;
import com.torletor.memorial.domain.model.Post;

public final class ClickTracker implements TapListener {
    public final PostViewHolder holder;
    public final Post post;

    public ClickTracker(PostViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onTap(View v) {
        ((PostActionListener) holder.listener).onPostEdit(post);
    }
}
