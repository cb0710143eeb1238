/*
 * Sets a view's visibility to 4 when an animation ends, unless that run was cancelled.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityHideListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final View view;

    public VisibilityHideListener(View view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag makes that end skip
        // the visibility change.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!this.cancelled) {
            this.view.setVisibility(4);
        }
        // Clearing the flag after each end lets a later uncancelled run of the same animator still
        // hide the view.
        this.cancelled = false;
    }
}
