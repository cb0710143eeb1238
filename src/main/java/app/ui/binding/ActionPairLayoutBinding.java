// View binding of LocationDialog (dialog_location), built by app.binding2.ViewBindingFactory2 case 5.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones the dialog reads: a root, b enable location, c not now.
public final class ActionPairLayoutBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;

    public ActionPairLayoutBinding(ConstraintLayout a, MaterialButton b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
