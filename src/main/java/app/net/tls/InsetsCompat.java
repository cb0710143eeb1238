/*
 * Static wrapper that sets stable insets on a WindowInsets.Builder.
 */
package app.net.tls;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsCompat {

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
