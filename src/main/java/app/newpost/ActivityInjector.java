/*
 * Called by ActivityAction, through the generated component, to inject a NewPostActivity.
 */
package app.newpost;

import com.torletor.memorial.ui.view.new_post.NewPostActivity;

public interface ActivityInjector {
    void inject(NewPostActivity target);
}
