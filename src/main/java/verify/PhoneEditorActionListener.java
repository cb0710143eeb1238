// The phone field's keyboard action: "done" presses the next button.
package verify;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneVerifyActivity activity;

    public PhoneEditorActionListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the done action is handled; any other action returns false and is left to the
        // TextView's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // performClick runs the next button's own listener, so the keyboard and a tap take the
            // same path.
            activity.getBinding().nextButton.performClick();
            return true;
        }
        return false;
    }
}
