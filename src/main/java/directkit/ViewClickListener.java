// Close button of DirectActivity: closes the screen the clicked view belongs to.
package directkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Holds no fields, so one instance can serve any number of views.
 */
public final class ViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Unwraps context wrappers until it reaches an Activity, because a view's context may wrap
        // the activity instead of being the activity. A context that is not a ContextWrapper ends
        // the loop.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no Activity is found, the click does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
