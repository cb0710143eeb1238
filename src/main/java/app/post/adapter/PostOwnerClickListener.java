/*
 * Click listener for the post owner area: kind 0 opens the owner's profile unless the post is a
 * ghost post, kind 1 shows a message if the viewer has already rated, and any other value opens
 * the profile without the ghost check. The two-argument constructor sets kind 2.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.feed.PostActionListener;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.Post;

public final class PostOwnerClickListener implements View.OnClickListener {
    public final int kind;
    public final PostViewHolder holder;
    public final Post post;

    public PostOwnerClickListener(int i, PostViewHolder postViewHolder, Post post) {
        this.kind = i;
        this.holder = postViewHolder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Post post = this.post;
                // For a ghost post the tap is swallowed and nothing is forwarded.
                if (!post.isGhost()) {
                    ((PostActionListener) this.holder.listener).onProfileClick(post.getOwner());
                    return;
                }
                return;
            case 1:
                // A myRate of 0 does nothing, and 1 or more shows the short toast.
                if (this.post.getMyRate() > 0) {
                    Context context = this.holder.binding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String string = context.getString(R.string.comment_exist_message);
                    Toast.makeText(context, string, 0).show();
                    return;
                }
                return;
            default:
                ((PostActionListener) this.holder.listener).onProfileClick(this.post.getOwner());
                return;
        }
    }

    public PostOwnerClickListener(PostViewHolder postViewHolder, Post post) {
        this.kind = 2;
        this.holder = postViewHolder;
        this.post = post;
    }
}
