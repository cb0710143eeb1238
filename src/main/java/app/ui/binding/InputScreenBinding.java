// View binding of the gift-card code dialog (layout 2131558495), built by app.binding3.BindingFactory case 5.
package app.ui.binding;

import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the dialog's views as final fields, set once by the constructor with no lookup or null
 * check here.
 */
public final class InputScreenBinding {

    public final ConstraintLayout root;
    public final MaterialButton closeButton;
    /**
     * The dialog's text field, named phoneInput.
     */
    public final EditText phoneInput;
    public final ProgressBar progress;
    public final MaterialButton submitButton;

    /**
     * closeButton and submitButton share the MaterialButton type, so swapping those two arguments
     * compiles but reverses which button each field refers to.
     */
    public InputScreenBinding(ConstraintLayout root, MaterialButton closeButton, EditText phoneInput,
            ProgressBar progress, MaterialButton submitButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.phoneInput = phoneInput;
        this.progress = progress;
        this.submitButton = submitButton;
    }
}
