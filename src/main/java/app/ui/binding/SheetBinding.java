// View binding of InfoDialog (layout 2131558496): its root and two buttons, built by app.binding.ViewBindingFactory.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones InfoDialog reads.
public final class SheetBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;

    public SheetBinding(ConstraintLayout a, MaterialButton b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
