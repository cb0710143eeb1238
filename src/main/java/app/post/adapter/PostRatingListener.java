/*
 * Reacts to a rating change by branching on kind. A rating of at least 1 either asks the feed
 * listener for a comment or rates the post through the detail view model. A lower rating puts the
 * bar back to the post's stored rate.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.feed.PostActionListener;
import app.postdetail.PostDetailViewModel;
import app.postdetail.RatePostCoroutine;

import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;


import androidx.lifecycle.ViewModelKt;


/**
 * Rating-bar listener. Kind 0 serves a feed row (PostViewHolder), any other kind the post-detail
 * screen, so target and payload must hold the types that branch casts to.
 */
public final class PostRatingListener implements BaseRatingBar.RatingChangeListener {
    public final Object payload;
    public final int kind;
    public final Object target;

    public PostRatingListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public void onRatingChanged(float f) {
        switch (this.kind) {
            case 0:
                PostViewHolder postViewHolder = (PostViewHolder) this.target;
                Post post = (Post) this.payload;
                if (f >= 1.0f) {
                    ((PostActionListener) postViewHolder.listener).onCommentClick((int) f, post.getIdentifier());
                    return;
                } else if (f < 1.0f) {
                    // Values below 1, such as 0.5, restore the post's stored rate; NaN matches
                    // neither test and is ignored.
                    postViewHolder.binding.rateBar.setRating(post.getRate());
                    return;
                } else {
                    return;
                }
            default:
                int i = PostDetailActivity.staticInit;
                PostDetailActivity activity = (PostDetailActivity) this.target;
                // On the detail screen a rating of 1 or more is saved at once in the view model's
                // scope, with no comment request.
                if (f >= 1.0f) {
                    PostDetailViewModel viewModel = activity.getViewModel();
                    Post post2 = (Post) this.payload;
                    Intrinsics.checkNotNullParameter(post2, "item");
                    // (int) f truncates, so 2.7 rates the post 2.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatePostCoroutine(viewModel, (int) f, post2, null));
                    return;
                } else if (f < 1.0f) {
                    BaseRatingBar rateBar = activity.getBinding().rateBar;
                    // The reset reads the view model's current post, not the payload, and throws
                    // if that post has not been loaded.
                    Post post3 = activity.getViewModel().post;
                    Intrinsics.checkNotNull(post3);
                    rateBar.setRating(post3.getRate());
                    return;
                } else {
                    return;
                }
        }
    }
}
