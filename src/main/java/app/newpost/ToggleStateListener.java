/*
 * Makes a checkbox exclusive against the first and second options of the form: checking it clears
 * and locks both, and unchecking it unlocks them again. The listener acts only on the check state
 * it is given and touches nothing but the two options and their labels.
 */
package app.newpost;

import android.widget.CompoundButton;

import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;

public final class ToggleStateListener implements CompoundButton.OnCheckedChangeListener {

    public final NewPostActivity activity;

    public ToggleStateListener(NewPostActivity newPostActivity) {
        this.activity = newPostActivity;
    }

    // While checked, the two other options are unchecked, disabled and their labels greyed out
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = NewPostActivity.DEFAULT_VALUE;
        NewPostActivity newPostActivity = this.activity;
        if (z) {
            newPostActivity.getBinding().firstOptionCheckBox.setChecked(false);
            newPostActivity.getBinding().firstOptionCheckBox.setEnabled(false);
            // Focusable is cleared along with enabled so the locked options cannot take focus.
            newPostActivity.getBinding().firstOptionCheckBox.setFocusable(false);
            newPostActivity.getBinding().firstOptionLabel.setTextColor(newPostActivity.getColor(R.color.color_10000000));
            newPostActivity.getBinding().secondOptionCheckBox.setChecked(false);
            newPostActivity.getBinding().secondOptionCheckBox.setEnabled(false);
            newPostActivity.getBinding().secondOptionCheckBox.setFocusable(false);
            newPostActivity.getBinding().secondOptionLabel.setTextColor(newPostActivity.getColor(R.color.color_10000000));
            return;
        }
        // Restores the label colour and the enabled and focusable state of both options, but not
        // their checked state, so the user must tick them again.
        newPostActivity.getBinding().firstOptionLabel.setTextColor(newPostActivity.getColor(R.color.color_DD000000));
        newPostActivity.getBinding().secondOptionLabel.setTextColor(newPostActivity.getColor(R.color.color_DD000000));
        newPostActivity.getBinding().firstOptionCheckBox.setEnabled(true);
        newPostActivity.getBinding().firstOptionCheckBox.setFocusable(true);
        newPostActivity.getBinding().secondOptionCheckBox.setEnabled(true);
        newPostActivity.getBinding().secondOptionCheckBox.setFocusable(true);
    }
}
