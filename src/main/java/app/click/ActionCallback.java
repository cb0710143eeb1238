/*
 * Runs a one-time setup for an activity the first time its context becomes available, and kind
 * chooses the branch. Each branch casts target to the activity type it expects and sets that
 * activity's injected flag, so later calls do nothing. It then fetches the activity's component
 * through c(). Kind 0 hands the settings activity to the component's onSettingsChanged, kind 1
 * handles the direct screen, and every other kind handles the posts list screen.
 */
package app.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.binding2.InjectableActivity;
import app.postslist.PostsListInjector;
import com.torletor.memorial.ui.view.direct.DirectActivity;
import com.torletor.memorial.ui.view.posts_list.PostsListActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;
import direct.DirectActivityBase;
import direct.DirectActivityInjector;

public final class ActionCallback implements OnContextAvailableListener {
    /**
     * Fixed at construction and must match target's real class, or the cast in that branch throws
     * ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ActionCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Injects the target activity once, the first time its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                SettingActivity activity = (SettingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((SettingsCallback) activity.c()).onSettingsChanged(activity);
                }
                break;
            }
            case 1: {
                DirectActivityBase host = (DirectActivityBase) target;
                if (!host.injected) {
                    host.injected = true;
                    DirectActivityInjector injector = (DirectActivityInjector) host.c();
                    DirectActivity activity = (DirectActivity) host;
                    // getClass() only dereferences the component, so a null component throws
                    // NullPointerException; nothing else is done with it.
                    injector.getClass();
                }
                break;
            }
            default: {
                InjectableActivity activity = (PostsListActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    PostsListInjector injector = (PostsListInjector) activity.c();
                    injector.getClass();
                }
            }
        }
    }
}
