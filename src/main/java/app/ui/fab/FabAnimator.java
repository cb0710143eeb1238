/*
 * Loads a show and a hide animator for one view from animator resources. The show animator starts
 * after a 1000 ms delay. The hide animator makes the view invisible at its end through
 * VisibilityHideListener.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

public final class FabAnimator {
    public final View view;
    public final AnimatorSet showAnimator;
    public final AnimatorSet hideAnimator;

    public FabAnimator(View target) {
        View listenerTarget = target;
        this.view = target;
        View animatedView = this.view;
        this.showAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(animatedView.getContext(), 2130837507);
        this.showAnimator.setStartDelay(1000L);
        this.showAnimator.setTarget(this.view);
        this.hideAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this.view.getContext(), 2130837508);
        this.hideAnimator.setTarget(this.view);
        this.hideAnimator.addListener((Animator.AnimatorListener)(new VisibilityHideListener(listenerTarget)));
        // Before the view is measured its measured size is 0, so the pivot starts at the top-left;
        // calling updatePivot after layout moves it.
        this.updatePivot();
    }

    public final void updatePivot() {
        // Multiplying by 1.0 puts the pivot at the full width and height: a 56 by 56 view gets
        // pivot (56, 56), its bottom-right corner.
        this.view.setPivotX((float)this.view.getMeasuredWidth() * 1.0F);
        this.view.setPivotY((float)this.view.getMeasuredHeight() * 1.0F);
    }

}
