package app.ui.binding;

import android.widget.RelativeLayout;

/**
 * Wraps the single root layout of a header.
 */
public final class HeaderBinding {

    public final RelativeLayout root;

    public HeaderBinding(RelativeLayout root) {
        this.root = root;
    }
}
