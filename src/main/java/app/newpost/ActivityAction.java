/*
 * Runs the one-time setup of an activity once its context is available, for two kinds of activity
 * chosen by an integer id given at construction. An injected flag on the activity makes repeat
 * calls return without work. For a NewPostActivity the generated component is cast to
 * ActivityInjector and injects it; for a SetUserInfoActivityBase the component is only fetched and
 * the activity cast.
 */
package app.newpost;

import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import setuserinfo.SetUserInfoActivityBase;
import setuserinfo.SetUserInfoComponent;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityAction implements OnContextAvailableListener {

    /**
     * 0 selects the NewPostActivity branch; any other value selects the SetUserInfoActivityBase
     * branch.
     */
    public final int $r8$classId;
    /**
     * Cast according to the id, so an id that does not match the activity's type fails with
     * ClassCastException.
     */
    public final AppCompatActivity this$0;

    public ActivityAction(AppCompatActivity activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    // Injects the dependencies of the activity once, the first time this is called
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.$r8$classId) {
            case 0:
                NewPostActivity newPostActivity = (NewPostActivity) this.this$0;
                if (!newPostActivity.injected) {
                    newPostActivity.injected = true;
                    ((ActivityInjector) newPostActivity.generatedComponent()).inject(newPostActivity);
                    return;
                }
                return;
            default:
                SetUserInfoActivityBase setUserInfoActivityBase = (SetUserInfoActivityBase) this.this$0;
                if (!setUserInfoActivityBase.injected) {
                    setUserInfoActivityBase.injected = true;
                    SetUserInfoComponent component = (SetUserInfoComponent) setUserInfoActivityBase.generatedComponent();
                    SetUserInfoActivity activity = (SetUserInfoActivity) setUserInfoActivityBase;
                    component.getClass();
                    return;
                }
                return;
        }
    }
}
