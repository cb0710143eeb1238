// Context listener that injects EditPostActivity (kind 1) or ExploreActivity (kind 2) once, from its activity component.
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.binding2.InjectableActivity;
import app.click.GeneratedActivityBase;
import app.editpost.EditPostComponentBuilder;
import app.explore.ExploreComponentBuilder;

import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.explore.ExploreActivity;

/**
 * Runs when the activity dispatches context availability, which ComponentActivity does inside
 * onCreate. The fields must therefore be filled in by then.
 */
public final class EditPostInjector implements OnContextAvailableListener {
    public final AppCompatActivity host;
    public final int kind;

    public EditPostInjector(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Only kind 1 means EditPostActivity. Any other kind casts host to ExploreActivity, so a
        // mismatched host throws ClassCastException.
        if (kind == 1) {
            EditPostActivity editPostActivity = (EditPostActivity) host;
            InjectableActivity activity = editPostActivity;
            // The flag is set before injecting, so a second dispatch does nothing, and a failed
            // injection is not retried.
            if (!activity.injected) {
                activity.injected = true;
                ((EditPostComponentBuilder) activity.getGeneratedComponent()).injectEditPostActivity(editPostActivity);
            }
        } else {
            GeneratedActivityBase activity = (ExploreActivity) host;
            if (!activity.injected) {
                activity.injected = true;
                ((ExploreComponentBuilder) activity.getGeneratedComponent()).getClass();
            }
        }
    }
}
