/*
 * Binds a playback control layout to a PlaybackControlView. inflate creates the layout, attaches
 * it to the given parent, finds the time text, play button and seek view by id, and returns a
 * binding holding them. The constructor only stores references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.component.PlaybackControlView;

public final class PlaybackControlBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View seekBar;

  public PlaybackControlBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView timeText, @NonNull final ImageView playButton,
      @NonNull final View seekBar) {
    this.rootLayout = rootView;
    this.timeText = timeText;
    this.playButton = playButton;
    this.seekBar = seekBar;
  }

  @NonNull
  public static PlaybackControlBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final PlaybackControlView parent) {
    // Inflated with attachToRoot false and then added explicitly, so root is the inflated layout
    // itself rather than parent.
    final View root = inflater.inflate(2131558590, parent, false);
    parent.addView(root);
    final TextView timeText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_time);
    // Each required child must be present; a missing one throws NullPointerException, and the
    // message carries the resource name of a fixed id.
    if (timeText == null) {
      final String missingId = root.getResources().getResourceName(2131362061);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView playButton = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_play);
    if (playButton == null) {
      final String missingId = root.getResources().getResourceName(2131362369);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Looked up as an ImageView but stored in a View field, so callers need a cast to use
    // ImageView methods.
    final ImageView seekBar = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_seekBer);
    if (seekBar == null) {
      final String missingId = root.getResources().getResourceName(2131362633);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the inflated layout's root to be a ConstraintLayout; otherwise it throws
    // ClassCastException.
    return new PlaybackControlBinding((ConstraintLayout) root, timeText, playButton, seekBar);
  }
}
