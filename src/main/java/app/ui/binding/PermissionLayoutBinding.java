// View binding of PermissionDialog (dialog_permission), inflated by app.binding2.ViewBindingFactory kind 3
// (which imports it under the name PermissionBinding).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torletor.memorial.R;

// The field names are the ones PermissionDialog reads: a root, b deny, c allow; d the message.
public final class PermissionLayoutBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final TextView d;

    public PermissionLayoutBinding(ConstraintLayout a, MaterialButton b, MaterialButton c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static PermissionLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission, null, false);
        int id = R.id.permissionDeny;
        MaterialButton deny = ViewBindings.findChildViewById(view, id);
        if (deny != null) {
            id = R.id.permissionAllow;
            MaterialButton allow = ViewBindings.findChildViewById(view, id);
            if (allow != null) {
                id = R.id.permissionMessage;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    return new PermissionLayoutBinding((ConstraintLayout) view, deny, allow, message);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
