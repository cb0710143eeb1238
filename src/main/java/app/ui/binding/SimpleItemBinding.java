// View binding of LoadingDialog (dialog_loading), built by app.binding3.BindingFactory kind 4.
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

// The field names are the ones LoadingDialog reads: a root, b message.
public final class SimpleItemBinding {
    public final RelativeLayout a;
    public final TextView b;

    public SimpleItemBinding(RelativeLayout a, TextView b) {
        this.a = a;
        this.b = b;
    }
}
