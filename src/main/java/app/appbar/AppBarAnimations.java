/*
 * Builds a StateListAnimator that animates an AppBarLayout's elevation and installs it on the
 * layout, with a duration read from an integer resource. The animator uses the first state spec
 * that matches, so specs are added from most to least specific.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAnimations {
    public static final int[] STATE_LIST_ANIMATOR_ATTR = {android.R.attr.stateListAnimator};

    public static void setupElevationAnimator(AppBarLayout appBarLayout, float targetElevation) {
        android.content.res.Resources res = appBarLayout.getResources();
        int duration = res.getInteger(2131427330);

        // Create state list animator
        android.animation.StateListAnimator stateListAnimator = new android.animation.StateListAnimator();

        // Enabled, with one app state present and another absent: elevation animates to zero.
        stateListAnimator.addState(
            new int[]{android.R.attr.state_enabled, 2130969752, -2130969753},
            android.animation.ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration(duration)
        );

        // Any other enabled state animates up to targetElevation.
        stateListAnimator.addState(
            new int[]{android.R.attr.state_enabled},
            android.animation.ObjectAnimator.ofFloat(appBarLayout, "elevation", targetElevation).setDuration(duration)
        );

        // default state
        stateListAnimator.addState(
            new int[]{},
            android.animation.ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration(0)
        );

        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
