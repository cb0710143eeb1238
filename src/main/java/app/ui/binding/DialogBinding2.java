// View binding of ErrorDialog (dialog_error), built by app.ui.fragments.BindingFactory kind 1.
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

// The field names are the ones ErrorDialog reads: a root, b message, c ok button.
public final class DialogBinding2 {
    public final ConstraintLayout a;
    public final TextView b;
    public final MaterialButton c;

    public DialogBinding2(ConstraintLayout a, TextView b, MaterialButton c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
