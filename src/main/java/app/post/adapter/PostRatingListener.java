package app.post.adapter;

import app.dispatch2.C_2;

import app.feed.PostActionListener;
import app.postdetail.PostDetailViewModel;
import app.postdetail.RatePostCoroutine;

import com.microsoft.signalr.HubConnection;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import java.util.HashMap;

import app.raltefen.Q_2;

import v4.z_2;

/**
 * One type serves several callback interfaces. onRatingChanged reads kind 0 or other, d reads kind
 * 1 or other, and e and run ignore kind. So target and payload must hold the types the called
 * method casts to.
 */
public final class PostRatingListener implements BaseRatingBar.RatingChangeListener, m6.b_2, m6.a_2, T2.a_2 {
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
                // The cast truncates the rating, so 3.5 stars sends 3.
                if (f >= 1.0f) {
                    ((PostActionListener) postViewHolder.listener).onCommentClick((int) f, post.getIdentifier());
                    return;
                } else if (f < 1.0f) {
                    postViewHolder.binding.rateBar.setRating(post.getRate());
                    return;
                } else {
                    return;
                }
            default:
                int i = PostDetailActivity.staticInit;
                PostDetailActivity activity = (PostDetailActivity) this.target;
                // Ratings of 1 or more are sent through the view model's coroutine. Anything lower
                // puts the bar back to the view model's stored rate.
                if (f >= 1.0f) {
                    PostDetailViewModel viewModel = activity.getViewModel();
                    Post post2 = (Post) this.payload;
                    Q6.j_2.f("item", post2);
                    C_2.e(Q_2.a(viewModel), null, null, new RatePostCoroutine(viewModel, (int) f, post2, null), 3);
                    return;
                } else if (f < 1.0f) {
                    BaseRatingBar rateBar = activity.getBinding().rateBar;
                    // The view model's post is read here, not the payload, so it must already be
                    // set.
                    Post post3 = activity.getViewModel().post;
                    Q6.j_2.c(post3);
                    rateBar.setRating(post3.getRate());
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 1:
                HubConnection.O((HashMap) this.target, (z6.b_2) this.payload, (String) obj);
                return;
            default:
                HubConnection.T0((z6.c_2) this.target, (Class) this.payload, obj);
                return;
        }
    }

    @Override
    public Object e(T2.i_2 task) {
        z_2 store = (z_2) this.target;
        String key = (String) this.payload;
        // The key is removed while holding the store's lock. The same task that came in is
        // returned unchanged.
        synchronized (store) {
            store.b.remove(key);
            return task;
        }
    }

    @Override
    public void run() {
        HubConnection.F0((HubConnection) this.target, (String) this.payload);
    }
}
