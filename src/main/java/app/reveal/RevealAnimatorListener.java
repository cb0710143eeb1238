package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards animator start and end events to the widget given at construction, one listener per
 * widget.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final RevealWidget widget;

    public RevealAnimatorListener(RevealWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        widget.onRevealAnimationStart();
        throw null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        widget.onRevealAnimationEnd();
        throw null;
    }
}
