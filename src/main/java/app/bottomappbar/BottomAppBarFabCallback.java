/*
 * Callback given to a FloatingActionButton. When invoked with the button, it sets the button's
 * horizontal translation from the bar's B applied to the stored offset, then calls the button's m
 * with a second callback and true.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Moves the FAB horizontally to the offset computed by the bar. */
public final class BottomAppBarFabCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    /**
     * Fixed at construction, so every call to a uses this same value; a different offset needs a
     * new instance.
     */
    public final int offset;
    public BottomAppBarFabCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.B(offset));
        fab.m(
                new FloatingActionButton.a_2() {
                    @Override
                    public final void b() {
                        BottomAppBar bar = BottomAppBarFabCallback.this.bar;
                        int ignored = BottomAppBar.z0;
                    }
                },
                true);
        }
}
