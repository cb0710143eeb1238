// Context listener that injects NotificationActivity (kind 0) or ProfileActivity (kind 1) once, from its activity component.
package notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.binding2.InjectableActivity;
import app.click.GeneratedActivityBase;
import app.profile.ProfileComponentBuilder;

import com.torletor.memorial.ui.view.notification.NotificationActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;

/**
 * The kind value picks the host type to cast to: 0 means NotificationActivity and any other value
 * means ProfileActivity. If the kind does not match the host's real class, the cast throws
 * ClassCastException.
 */
public final class NotificationInjector implements OnContextAvailableListener {
    public final AppCompatActivity host;
    public final int kind;

    public NotificationInjector(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 0) {
            InjectableActivity activity = (NotificationActivity) host;
            // The injected flag is set before the component is read, so the component is read only
            // on the first call and a later call for the same activity does nothing.
            if (!activity.injected) {
                activity.injected = true;
                ((NotificationComponentBuilder) activity.getGeneratedComponent()).getClass();
            }
        } else {
            // This is the same once-only pattern as kind 0, but through the GeneratedActivityBase
            // flag and the ProfileComponentBuilder component.
            GeneratedActivityBase activity = (ProfileActivity) host;
            if (!activity.injected) {
                activity.injected = true;
                ((ProfileComponentBuilder) activity.getGeneratedComponent()).getClass();
            }
        }
    }
}
