package app.ui.fab;

import android.view.View;

import app.map.ContinuationCallback;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * Lazily creates one ContinuationCallback around a FabAnimator for the holder's targetView and
 * reuses it on later calls.
 */
public abstract class FabBase {
    public FastScroller scroller;
    public ContinuationCallback controller;

    public final ContinuationCallback getController() {
        if (this.controller == null) {
            // The cast works only for ScrollFabHolder; targetView must be set before the first
            // call, since later changes are not picked up.
            FabAnimator fabAnimator = new FabAnimator(((ScrollFabHolder) this).targetView);
            this.controller = new ContinuationCallback(fabAnimator);
        }
        return this.controller;
    }
}
