// Posted play/pause icon update of the mini-player's play button.
package playback;

import com.torletor.memorial.ui.component.PlaybackControlView;

public final class SetPlayingRunnable implements Runnable {
    public final PlaybackControlView view;
    public final boolean isPlaying;

    public SetPlayingRunnable(PlaybackControlView view, boolean isPlaying) {
        this.view = view;
        this.isPlaying = isPlaying;
    }

    @Override
    public void run() {
        // Shows the pause icon while playing and the play icon while paused, so the icon is the
        // action a tap would take. Both are the platform's built-in drawables.
        view.binding.playButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
