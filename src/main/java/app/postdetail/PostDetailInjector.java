// Hilt entry point of PostDetailActivity: the activity component fills its fields (ActivityInjectorImpl).
package app.postdetail;

import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;

public interface PostDetailInjector {
    void injectPostDetailActivity(PostDetailActivity postDetailActivity);

    default void inject(PostDetailActivity postDetailActivity) {
        injectPostDetailActivity(postDetailActivity);
    }
}
