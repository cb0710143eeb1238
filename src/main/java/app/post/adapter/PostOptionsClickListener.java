/*
 * Click listener for post-row controls whose kind selects the action: 0 edits the post, 1 opens
 * the owner's profile, 2 warns when the viewer has already rated, and any other value likes the
 * post. The two-argument constructor fixes kind 2.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.feed.PostActionListener;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.Post;

public final class PostOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final PostViewHolder holder;
    public final Post post;

    public PostOptionsClickListener(int i, PostViewHolder postViewHolder, Post post) {
        this.kind = i;
        this.holder = postViewHolder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PostActionListener) this.holder.listener).onPostEdit(this.post);
                return;
            case 1:
                ((PostActionListener) this.holder.listener).onProfileClick(this.post.getOwner());
                return;
            case 2:
                // Only a positive myRate shows the message; zero or a negative value does nothing.
                if (this.post.getMyRate() > 0) {
                    // The context comes from the row's root view, so the toast uses the screen
                    // hosting the list.
                    Context context = this.holder.binding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String string = context.getString(R.string.comment_exist_message);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, string, 0).show();
                    return;
                }
                return;
            default:
                ((PostActionListener) this.holder.listener).onPostLike(this.post);
                return;
        }
    }

    public PostOptionsClickListener(PostViewHolder postViewHolder, Post post) {
        this.kind = 2;
        this.post = post;
        this.holder = postViewHolder;
    }
}
