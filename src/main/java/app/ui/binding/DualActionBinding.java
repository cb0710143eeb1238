// View binding of DualActionDialog (dialog_dual_action), inflated by app.binding2.ViewBindingFactory kind 2.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torletor.memorial.R;

// The field names are the ones DualActionDialog reads: a root, b cancel, c confirm; d the title.
public final class DualActionBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final TextView d;

    public DualActionBinding(ConstraintLayout a, MaterialButton b, MaterialButton c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Inflates dialog_dual_action with no parent and then resolves the three required children in
     * a nested chain: cancel, then confirm, then title. Each lookup runs only if the one before it
     * found its view.
     */
    public static DualActionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_dual_action, null, false);
        // id is reassigned before each lookup. When a lookup fails, the exception below then names
        // the view that was actually missing rather than an earlier one.
        int id = R.id.dualCancel;
        MaterialButton cancel = ViewBindings.findChildViewById(view, id);
        if (cancel != null) {
            id = R.id.dualConfirm;
            MaterialButton confirm = ViewBindings.findChildViewById(view, id);
            if (confirm != null) {
                id = R.id.dualTitle;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // All three views were found. The inflated root is cast to ConstraintLayout,
                    // so a layout with a different top-level view type would throw
                    // ClassCastException here.
                    return new DualActionBinding((ConstraintLayout) view, cancel, confirm, title);
                }
            }
        }
        // Reached only when one of the lookups returned null. For example, if confirm is missing,
        // id still holds R.id.dualConfirm, and getResourceName expands it into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
