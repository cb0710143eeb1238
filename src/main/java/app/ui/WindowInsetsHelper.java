package app.ui;

import android.view.View;
import android.view.ViewGroup;

import T.N;
import T.U_2;
import T.W_2;

import java.util.WeakHashMap;

public final class WindowInsetsHelper {
    public static void applyInsets(g.d_2 activity, ViewGroup root, boolean applyTopInset, int flags) {
        // Bit 4 overrides the argument, so InsetsListener pads only the bottom, using the f(8)
        // value.
        if ((flags & 4) != 0) {
            applyTopInset = false;
        }

        Q6.j_2.f("root", root);
        W_2.a(activity.getWindow(), false);

        WeakHashMap<View, U_2> viewAnimators = N.a;
        N.d_2.l(root, new InsetsListener(root, applyTopInset));
        N.c_2.c(root);
    }
}
