/*
 * Two-button dialog under the fixed tag EnableLocationDialog. Its layout comes from a lazily built
 * binding, and two views get listeners built from this instance and the int 8.
 */
package app.dialog;

import app.ui.binding.ActionPairLayoutBinding;
import app.binding.ViewBindingFactory;
import app.binding2.ViewBindingFactory2;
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

public final class LocationDialog extends BaseDialog {
    /**
     * Typed as app.binding.ViewBindingFactory; not read in this class, only reachable through the
     * instance given to the listeners.
     */
    public final ViewBindingFactory listener;
    public final Object binding;

    public LocationDialog(final ViewBindingFactory listener) {
        // A fixed tag means repeated instances share it, and BaseDialog.onDismiss looks up child
        // fragments by this name.
        super("EnableLocationDialog");
        this.listener = listener;
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        final ViewBindingFactory2 viewBindingFactory2 = new ViewBindingFactory2(this, 5);
        // The NONE mode has no locking, so the binding must only be reached from one thread.
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((ActionPairLayoutBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The second listener's ClickHandler comes from app.auth2, not the app.click class of that
        // name used in other dialogs.
        super.onViewCreated(view, savedInstanceState);
        ((ActionPairLayoutBinding)((Lazy) binding).getValue()).c.setOnClickListener(new NavigationClickListener(this, 8));
        ((ActionPairLayoutBinding)((Lazy) binding).getValue()).b.setOnClickListener(new ClickHandler(this, 8));
    }
}
