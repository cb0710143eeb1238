// View binding of ConsentDialog (dialog_consent), built by app.binding2.ViewBindingFactory2 case 6.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones the dialog reads: a root, b accept, c not now.
public final class ConfirmPairLayoutBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;

    public ConfirmPairLayoutBinding(ConstraintLayout a, MaterialButton b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
