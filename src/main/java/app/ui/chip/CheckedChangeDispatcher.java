package app.ui.chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;

/**
 * Checked-change listener that mirrors a checked state onto the submit button of
 * SetUserInfoActivity: checked enables the button and makes it clickable, unchecked turns both
 * off. Every kind value takes the same branch, and the target must be that activity or the cast
 * throws.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final KeyEvent.Callback target;

  public CheckedChangeDispatcher(KeyEvent.Callback chip, int kind) {
    this.kind = kind;
    this.target = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    final KeyEvent.Callback t = this.target;
    final int k = this.kind;
    switch (k) {
        default -> {
          final int DEFAULT_ZERO = SetUserInfoActivity.DEFAULT_ZERO;
          final SetUserInfoActivity activity = (SetUserInfoActivity) t;
          activity.getBinding().submitButton.setEnabled(isChecked);
          activity.getBinding().submitButton.setClickable(isChecked);
        }
      }
  }
}
