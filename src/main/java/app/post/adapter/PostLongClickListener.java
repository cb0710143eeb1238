/*
 * Long-press handler whose constructor picks its mode: the PostViewHolder constructor sets kind 0
 * and the PostDetailActivity constructor sets kind 1. In a feed row, a post rated at least 1
 * reports its identifier through onUserNameClick. On the detail screen, if the view model's
 * current post is rated at least 1, the captured post's rating is removed in a view-model
 * coroutine. Both branches always return false.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;

import app.feed.PostActionListener;
import app.postdetail.PostDetailViewModel;
import app.postdetail.RemovePostRateContinuation;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;

import androidx.lifecycle.ViewModelKt;

public final class PostLongClickListener implements View.OnLongClickListener {
    public final Object holder;
    public final Post post;
    public final int kind;

    public PostLongClickListener(PostViewHolder postViewHolder, Post post2) {
        this.kind = 0;
        this.post = post2;
        this.holder = postViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Post post2 = this.post;
        Object obj = this.holder;
        switch (this.kind) {
            case 0:
                // A rate of 0.5 does nothing; a rate of 1.0 or more forwards the identifier.
                if (post2.getRate() >= 1.0f) {
                    ((PostActionListener) ((PostViewHolder) obj).listener).onUserNameClick(post2.getIdentifier());
                    break;
                }
                break;
            default:
                int i1 = PostDetailActivity.staticInit;
                PostDetailActivity activity = (PostDetailActivity) obj;
                Post post3 = activity.getViewModel().post;
                // Throws a NullPointerException if the view model has not loaded a post yet.
                Intrinsics.checkNotNull(post3);
                if (post3.getRate() >= 1.0f) {
                    PostDetailViewModel viewModel = activity.getViewModel();
                    Intrinsics.checkNotNullParameter(post2, "item");
                    // The rate check reads the view model's post, but the removal passes the post
                    // captured at construction.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePostRateContinuation(viewModel, post2, null));
                    break;
                }
                break;
        }
        // Returning false leaves the long press unconsumed, so the view treats it as not handled.
        return false;
    }

    public PostLongClickListener(PostDetailActivity activity, Post post2) {
        this.kind = 1;
        this.holder = activity;
        this.post = post2;
    }
}
