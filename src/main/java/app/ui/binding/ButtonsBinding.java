// View binding of MessageDialog (dialog_message), built by app.binding3.ViewBindingFactory kind 4.
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones MessageDialog reads: a root, b cancel, c confirm, d message.
public final class ButtonsBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final TextView d;

    public ButtonsBinding(ConstraintLayout a, MaterialButton b, MaterialButton c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
