/*
 * Animator listener bound to one bar: when its animation ends it sets the bar's p0 field to null,
 * and its start callback does nothing. An end that follows a cancel runs the same step, since no
 * cancel flag is checked.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Clears the bar's animator reference when the animation ends. */
public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public BottomAppBarEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int ignored = BottomAppBar.z0;
        bar.p0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

}
