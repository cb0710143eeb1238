// Posted text update of a view; kind 5 is the mini-player's (PlaybackControlView) track text.
package notify;

import com.torletor.memorial.ui.component.PlaybackControlView;

public final class SetTextRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public SetTextRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        ((PlaybackControlView) target).binding.timeText.setText(text);
    }
}
