/*
 * Lets an activity's window draw behind system bars and gives root an InsetsListener to pad it. It
 * then asks for a new dispatch of insets to root.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;

import java.util.WeakHashMap;

public final class WindowInsetsHelper {
    public static void applyInsets(android.app.Activity activity, ViewGroup root, boolean applyTopInset, int flags) {
        // Bit 4 of flags forces applyTopInset to false: flags 5 turns it off, while flags 3 keeps
        // the passed value.
        if ((flags & 4) != 0) {
            applyTopInset = false;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(root, "root");
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(root, applyTopInset));
        ViewCompat.requestApplyInsets(root);
    }
}
