// Click of a comment notification row (NotificationAdapter, kind 0): opens the commented post.
package app.post.adapter;

import android.view.View;

import com.torletor.memorial.domain.model.notification.CommentNotification;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;

/**
 * Each tap opens PostDetailActivity through its Starter, passing the identifier of the
 * CommentNotification given at construction.
 */
public final class CommentItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final CommentNotification comment;

    public CommentItemClickListener(Object holder, int kind, CommentNotification comment) {
        this.holder = holder;
        this.kind = kind;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from the tapped view, so the listener keeps no activity reference of
        // its own; the same listener opens the same post on every tap.
        PostDetailActivity.Starter.start(view.getContext(), comment.getIdentifier());
    }
}
