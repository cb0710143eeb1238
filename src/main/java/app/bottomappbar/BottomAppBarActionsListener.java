/*
 * Animator listener that records whether its animation was cancelled. On end, it passes the stored
 * action menu view, offset and animate flag, plus false, to the bar's F method, but only if no
 * cancel was seen.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Applies the action menu position when the animation ends without being cancelled. */
public final class BottomAppBarActionsListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final boolean animate;
    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel. The platform also calls onAnimationEnd after a cancel, so this
     * flag is what stops the end step from running then.
     */
    public boolean cancelled;

    public final int translationX;
    public BottomAppBarActionsListener(BottomAppBar bar, ActionMenuView actionMenuView, int translationX, boolean animate) {
        this.bar = bar;
        this.actionMenuView = actionMenuView;
        this.translationX = translationX;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            bar.F(actionMenuView, translationX, animate, false);
        }
    }
}
