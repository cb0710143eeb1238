/*
 * Performs field injection for an activity when its context first becomes available, choosing the
 * activity type by kind. Each branch checks the host's injected flag and sets it before touching
 * the generated component, so repeated callbacks for the same activity do nothing. Only the
 * PostDetailActivity branch calls inject on the component. The other branches cast the component
 * to their expected builder type, which throws ClassCastException if the host is wired to a
 * different component.
 */
package app.binding2;

import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import phoneverify.PhoneVerifyActivityComponent;
import phoneverify.PhoneVerifyComponentBuilder;

/**
 * OnContextAvailableListener that injects an activity once from its generated component.
 * kind:
 *   0 → UserListActivity
 *   1 → ContactActivity
 *   2 → PostDetailActivity (injected through PostDetailInjector)
 *   other → PhoneVerifyActivity
 */
public final class ActivityInjectorListener implements OnContextAvailableListener {
    /**
     * Activity the listener was registered on; each branch casts it to the concrete class for its
     * kind.
     */
    public final AppCompatActivity host;
    public final int kind;

    public ActivityInjectorListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * The context argument is not read; everything needed comes from the host.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                com.torletor.memorial.ui.view.user_list.UserListActivity activity =
                        (com.torletor.memorial.ui.view.user_list.UserListActivity) host;
                // The flag is set before the component is reached, so a second callback is skipped
                // even if the first one threw after this point.
                if (!activity.injected) {
                    activity.injected = true;
                    ((UserListComponentBuilder) activity.getGeneratedComponent()).getClass();
                }
                break;
            }
            case 1: {
                com.torletor.memorial.ui.view.contacts.ContactActivity activity =
                        (com.torletor.memorial.ui.view.contacts.ContactActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ((app.ui.contacts.ContactComponentBuilder) activity.getGeneratedComponent()).getClass();
                }
                break;
            }
            case 2: {
                com.torletor.memorial.ui.view.post_detail.PostDetailActivity activity =
                        (com.torletor.memorial.ui.view.post_detail.PostDetailActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ((app.postdetail.PostDetailInjector) activity.getGeneratedComponent()).inject(activity);
                }
                break;
            }
            default: {
                // The default branch expects the host to be both a PhoneVerifyActivityComponent
                // and a PhoneVerifyActivity; either cast throws if it is not.
                PhoneVerifyActivityComponent activity = (PhoneVerifyActivityComponent) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PhoneVerifyComponentBuilder) activity.getGeneratedComponent()).getClass();
                    // the host must be the concrete PhoneVerifyActivity
                    PhoneVerifyActivity verifyActivity = (PhoneVerifyActivity) activity;
                }
                break;
            }
        }
    }
}
