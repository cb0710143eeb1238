// View binding of the code screen (layout 2131558428), built by app.auth2.ViewBindingSupplier case 0.
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torletor.memorial.util.customView.otpView.OtpView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Holds the code screen's views as final fields that the constructor sets once; it looks nothing
 * up itself, so the caller supplies every view and nothing here rejects a null.
 */
public final class ActivityCodeVerifyBinding {
    public final ConstraintLayout root;
    public final WP7ProgressBar loadingView;
    public final OtpView otpView;
    public final MaterialButton actionButton;
    public final TextView timerText;
    // The names other consumers use for the same views.
    public final WP7ProgressBar progressBar;
    public final OtpView codeInput;

    public ActivityCodeVerifyBinding(ConstraintLayout root, WP7ProgressBar loadingView, OtpView otpView,
            MaterialButton actionButton, TextView timerText) {
        this.root = root;
        this.loadingView = loadingView;
        this.otpView = otpView;
        this.actionButton = actionButton;
        this.timerText = timerText;
        // Both aliases are copied from the constructor's own arguments rather than passed in
        // separately, so progressBar can never point at a different view than loadingView, nor
        // codeInput at a different view than otpView.
        this.progressBar = loadingView;
        this.codeInput = otpView;
    }
}
