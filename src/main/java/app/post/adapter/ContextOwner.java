// Holds the context a click handler starts its screen from (ClickHandler kind 4).
package app.post.adapter;

import android.content.Context;

public final class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
