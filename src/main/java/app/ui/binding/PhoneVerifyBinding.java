// View binding of the phone-number screen (layout 2131558440), built by app.binding3.ViewBindingFactory case 9.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Holds the phone-number screen's views as final fields, set once by the constructor.
 */
public final class PhoneVerifyBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton nextButton;
    /**
     * A CountryCodePicker from the com.hbb20 library, not a text field; the digits are typed into
     * phoneEditText.
     */
    public final CountryCodePicker phoneInput;
    /**
     * Typed as WP7ProgressBar from the ir.alirezabdn library, so its API comes from that class
     * rather than android.widget.ProgressBar.
     */
    public final WP7ProgressBar progressBar;
    public final TextInputEditText phoneEditText;

    /**
     * The arguments are stored unchanged in the order given; no view lookup or null check happens
     * here.
     */
    public PhoneVerifyBinding(ConstraintLayout rootView, MaterialButton nextButton, CountryCodePicker phoneInput,
            WP7ProgressBar progressBar, TextInputEditText phoneEditText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.phoneEditText = phoneEditText;
    }
}
