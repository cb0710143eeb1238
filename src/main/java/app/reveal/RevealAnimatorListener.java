/*
 * Animator listener that ties a reveal widget's cache to an animation, building the cache when the
 * animation starts and destroying it when the animation ends.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The widget whose reveal cache follows this animation's start and end.
     */
    public final CircularRevealWidget widget;

    public RevealAnimatorListener(CircularRevealWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        widget.buildCircularRevealCache();
        throw null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        widget.destroyCircularRevealCache();
        throw null;
    }
}
