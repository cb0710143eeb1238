/*
 * Two-button dialog holding a listener object, with its layout from a lazily built binding. Both
 * buttons get listeners built from this instance and the int 7.
 */
package app.dialog;

import app.ui.binding.PermissionLayoutBinding;
import app.binding3.ViewBindingFactory;
import app.click.NavigationClickListener;
import app.auth2.ClickHandler;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PermissionDialog extends BaseDialog {
    /**
     * Typed as app.binding3.ViewBindingFactory, while the lazy binding is built by the
     * app.binding2 class of the same name. The field is not read here.
     */
    public final ViewBindingFactory listener;
    public final Object binding;

    public PermissionDialog(final ViewBindingFactory listener) {
        super(0);
        this.listener = listener;
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        final app.binding2.ViewBindingFactory viewBindingFactory = new app.binding2.ViewBindingFactory(this, 3);
        // NONE mode gives no locking, so the binding must only be touched from one thread, as the
        // fragment callbacks are.
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((PermissionLayoutBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both listeners are attached after the superclass call. ClickHandler comes from
        // app.auth2, as in LocationDialog.
        super.onViewCreated(view, savedInstanceState);
        ((PermissionLayoutBinding)((Lazy) binding).getValue()).c.setOnClickListener(new NavigationClickListener(this, 7));
        ((PermissionLayoutBinding)((Lazy) binding).getValue()).b.setOnClickListener(new ClickHandler(this, 7));
    }
}
