/*
 * Touch handler that stops the activity's scroll view from taking over a gesture on the touched
 * view, so that view can handle dragging itself.
 */
package app.newpost;

import android.view.MotionEvent;
import android.view.View;

import com.torletor.memorial.ui.view.new_post.NewPostActivity;

public final class ScrollTouchListener implements View.OnTouchListener {

    public final NewPostActivity activity;

    public ScrollTouchListener(NewPostActivity newPostActivity) {
        this.activity = newPostActivity;
    }

    // Keeps the scroll container from intercepting the gesture until the finger is lifted
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = NewPostActivity.DEFAULT_VALUE;
        int action = motionEvent.getAction();
        NewPostActivity newPostActivity = this.activity;
        // ACTION_DOWN (0) and ACTION_MOVE (2) return false so the touched view still gets the
        // event.
        if (action == 0) {
            newPostActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
        } else if (action == 2) {
            newPostActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
        } else {
            // ACTION_UP (1) releases the scroll view; any other action, such as cancel, is
            // consumed and the flag left as it is.
            if (action != 1) {
                return true;
            }
            newPostActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }
}
