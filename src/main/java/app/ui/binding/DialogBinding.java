// View binding of OptionsDialog (layout 2131558489): its root and two buttons, built by app.binding.ViewBindingFactory.
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones OptionsDialog reads.
public final class DialogBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;

    public DialogBinding(ConstraintLayout a, MaterialButton b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
