/*
 * FrameLayout that takes part in Material's circular-reveal support by implementing
 * CircularRevealWidget. actualDraw and actualIsOpaque route to FrameLayout's own draw and
 * isOpaque, which gives the reveal machinery a path to plain, unrevealed drawing.
 */
package app.reveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class CircularRevealFrameLayout extends FrameLayout implements com.google.android.material.circularreveal.CircularRevealWidget {

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int scrimColor) {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        throw null;
    }

    @Override
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void actualDraw(android.graphics.Canvas canvas) {
        // Calls FrameLayout's draw directly, bypassing any draw override in this class or its
        // subclasses.
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }

    protected CircularRevealFrameLayout() {
        // Protected, so only subclasses can construct it; FrameLayout receives a null Context.
        super(null);
    }
}
