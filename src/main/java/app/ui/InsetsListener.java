package app.ui;

import T.d0_2;
import T.z_2;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsListener implements z_2 {
    public final boolean applyTopInset;
    public final ViewGroup container;

    public InsetsListener(ViewGroup container, boolean applyTopInset) {
        this.applyTopInset = applyTopInset;
        this.container = container;
    }

    @Override
    public final d0_2 b(View view, d0_2 windowInsets) {
        int statusBarHeight;
        int navigationBarHeight;
        int keyboardHeight;

        View container = view;
        d0_2 source = windowInsets;

        Q6.j_2.f("<unused var>", container);
        d0_2.j_2 insets = source.a;
        boolean applyTopInset = this.applyTopInset;
        if (!applyTopInset) {
            statusBarHeight = 0;
        } else {
            statusBarHeight = insets.f(1).b;
        }

        // The bottom fallback is also gated by applyTopInset, so when it is false the bottom
        // padding is only the f(8) value.
        if (!applyTopInset) {
            navigationBarHeight = 0;
        } else {
            navigationBarHeight = insets.f(2).d;
        }

        int imeHeight = insets.f(8).d;
        // The f(8) value replaces the fallback rather than adding to it: 800 and 48 give 800, not
        // 848.
        if (imeHeight != 0) {
            keyboardHeight = imeHeight;
        } else {
            keyboardHeight = navigationBarHeight;
        }

        // Left and right padding are always set to 0, replacing any existing values. The insets
        // are returned as received.
        this.container.setPadding(0, statusBarHeight, 0, keyboardHeight);
        return windowInsets;
    }
}
