/*
 * Pads a container from window insets each time they are applied. Top padding comes from the
 * type-1 insets. Bottom padding comes from the type-8 insets, or from the type-2 bottom when that
 * is zero.
 */
package app.ui;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyTopInset;
    public final ViewGroup container;

    public InsetsListener(ViewGroup container, boolean applyTopInset) {
        this.applyTopInset = applyTopInset;
        this.container = container;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int statusBarHeight;
        int navigationBarHeight;
        int keyboardHeight;

        View container = view;
        WindowInsetsCompat source = windowInsets;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "<unused var>");
        WindowInsetsCompat insets = source;
        boolean applyTopInset = this.applyTopInset;
        if (!applyTopInset) {
            statusBarHeight = 0;
        } else {
            statusBarHeight = insets.getInsets(1).top;
        }

        // navigationBarHeight also depends on applyTopInset, so with it false the bottom padding
        // is zero unless the type-8 inset is non-zero.
        if (!applyTopInset) {
            navigationBarHeight = 0;
        } else {
            navigationBarHeight = insets.getInsets(2).bottom;
        }

        int imeHeight = insets.getInsets(8).bottom;
        // Example: a type-8 bottom of 900 gives bottom padding 900; a type-8 bottom of 0, with
        // applyTopInset true and a type-2 bottom of 48, gives 48.
        if (imeHeight != 0) {
            keyboardHeight = imeHeight;
        } else {
            keyboardHeight = navigationBarHeight;
        }

        // Left and right padding are always set to 0, replacing any the container had.
        this.container.setPadding(0, statusBarHeight, 0, keyboardHeight);
        // The insets are returned unchanged rather than consumed.
        return windowInsets;
    }
}
