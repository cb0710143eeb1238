/*
 * Performs one-time dependency injection for several activities once each activity's context
 * becomes available. index picks the concrete activity type and what is done with its generated
 * component: indexes 3, 4 and the default hand the activity to that component, while 0, 1 and 2
 * only fetch it. Every branch checks and sets the activity's injected flag first, so repeat calls
 * for the same activity do nothing.
 */
package app.auth2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.binding3.UserListComponentBuilder;
import app.click.GeneratedActivityBase;
import app.playlist.detail.ComponentBaseActivity;
import app.playlist.detail.PlaylistDetailInjector;

import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import app.editprofile.EditProfileComponentBuilder;
import app.explore.search.flows.ExploreSearchInjector;
import app.home.HomeActivityCallback;

public final class InjectListener implements OnContextAvailableListener {

    /**
     * Must be the activity type that index selects, or the cast in its branch throws
     * ClassCastException.
     */
    public final AppCompatActivity owner;

    public final int index;

    public InjectListener(AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Indexes 0 to 4 are named cases; any other value is treated as a playlist detail
        // activity.
        switch (index) {
            case 0: {
                InjectableActivity activity = (InjectableActivity) owner;
                // The flag is set before the component is touched, so even if fetching or
                // injecting throws, a later call will not retry.
                if (!activity.injected) {
                    activity.injected = true;
                    CodeVerifyInjector injector = (CodeVerifyInjector) activity.getGeneratedComponent();
                    CodeVerifyActivity codeVerifyActivity = (CodeVerifyActivity) activity;
                    // Only fetches the component, which creates it on first use; getClass() makes
                    // a null component fail with NullPointerException.
                    injector.getClass();
                }
                return;
            }
            case 1: {
                // The UserProfileActivity cast checks the concrete type, though only the base
                // class members are used.
                GeneratedActivityBase activity = (UserProfileActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((UserListComponentBuilder) activity.getGeneratedComponent()).getClass();
                }
                return;
            }
            case 2: {
                app.binding2.InjectableActivity activity = (EditProfileActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((EditProfileComponentBuilder) activity.getGeneratedComponent()).getClass();
                }
                return;
            }
            case 3: {
                ExploreSearchActivity activity = (ExploreSearchActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ExploreSearchInjector) activity.getGeneratedComponent()).inject(activity);
                }
                return;
            }
            case 4: {
                HomeActivity activity = (HomeActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((HomeActivityCallback) activity.getGeneratedComponent()).onHomeActivityReady(activity);
                }
                return;
            }
            default: {
                ComponentBaseActivity activity = (ComponentBaseActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PlaylistDetailInjector) activity.getGeneratedComponent()).inject((PlaylistDetailActivity) activity);
                }
                return;
            }
        }
    }
}
