// Posted view update; kind 2 shows the mini-player (PlaybackControlView).
package update;

import android.view.View;

import com.torletor.memorial.ui.component.PlaybackControlView;

public final class UpdateViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UpdateViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * run ignores kind and casts target to PlaybackControlView without a check, so target must be
     * one; it then makes that view visible.
     */
    @Override
    public void run() {
        ((PlaybackControlView) target).setVisibility(View.VISIBLE);
    }
}
