/*
 * Holds a header layout's root RelativeLayout under two names, rootLayout and root, which refer to
 * the same object.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

public final class HeaderBinding {

    public final RelativeLayout rootLayout;
    // The name the splash screen reads.
    public final RelativeLayout root;

    public HeaderBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.root = rootLayout;
    }
}
