package app.newpost;

import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import setuserinfo.SetUserInfoActivityBase;
import setuserinfo.SetUserInfoComponent;

/**
 * Dispatches on $r8$classId: 0 handles a NewPostActivity, any other value a
 * SetUserInfoActivityBase. this$0 must match, or the cast throws ClassCastException.
 */
public final class ActivityAction implements c.b_2 {

    public final int $r8$classId;
    public final g.d_2 this$0;

    public ActivityAction(g.d_2 activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
    }

    // Injects the dependencies of the activity once, the first time this is called
    @Override
    public final void a(b.i_2 context) {
        switch (this.$r8$classId) {
            case 0:
                NewPostActivity newPostActivity = (NewPostActivity) this.this$0;
                // The flag is set before injecting, so repeated calls never inject a second time.
                if (!newPostActivity.injected) {
                    newPostActivity.injected = true;
                    ((ActivityInjector) newPostActivity.c()).inject(newPostActivity);
                    return;
                }
                return;
            default:
                SetUserInfoActivityBase setUserInfoActivityBase = (SetUserInfoActivityBase) this.this$0;
                if (!setUserInfoActivityBase.injected) {
                    setUserInfoActivityBase.injected = true;
                    SetUserInfoComponent component = (SetUserInfoComponent) setUserInfoActivityBase.c();
                    SetUserInfoActivity activity = (SetUserInfoActivity) setUserInfoActivityBase;
                    component.getClass();
                    return;
                }
                return;
        }
    }
}
