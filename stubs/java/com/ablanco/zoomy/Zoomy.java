// Stand-in for the Zoomy library (not served by any registry here). Pinch-to-zoom is a rendering gesture
// this stand-in leaves out; a registered target reports taps to its TapListener, as the library does.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.View;

public final class Zoomy {
    private Zoomy() {
    }

    public static final class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener tapListener) {
            this.tapListener = tapListener;
            return this;
        }

        public void register() {
            if (target == null) {
                throw new IllegalStateException("Target view must not be null");
            }
            final TapListener listener = tapListener;
            target.setOnClickListener(listener == null ? null : listener::onTap);
        }
    }
}
