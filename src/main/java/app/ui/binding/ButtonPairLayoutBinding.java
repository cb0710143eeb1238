// View binding of ConfirmDialog (dialog_confirm), built by app.binding2.ViewBindingFactory2 case 4.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones the dialog reads: a root, b cancel, c confirm.
public final class ButtonPairLayoutBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;

    public ButtonPairLayoutBinding(ConstraintLayout a, MaterialButton b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
