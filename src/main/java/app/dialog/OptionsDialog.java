/*
 * Two-button dialog that holds a callbacks object and takes its layout from a lazily built
 * binding. Two views of the binding get listeners built from this instance and an int argument.
 */
package app.dialog;

import app.ui.binding.DialogBinding;
import app.binding3.BindingFactory;
import app.binding.ViewBindingFactory;
import app.click.ShareAndEditClickListener;
import app.click.NavigationClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OptionsDialog extends BaseDialog {
    /**
     * Typed as app.binding3.BindingFactory; nothing in this class reads it, but the listeners
     * receive the dialog that holds it.
     */
    public final BindingFactory callbacks;
    public final Object binding;

    public OptionsDialog(final BindingFactory callbacks) {
        super(0);
        this.callbacks = callbacks;
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        // The lazy binding uses app.binding.ViewBindingFactory with this dialog and 6. It is built
        // once, on first access in onCreateView.
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 6);
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((DialogBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Listeners go on after the superclass call. The first view gets ShareAndEditClickListener
        // with 10, the second NavigationClickListener with 6.
        super.onViewCreated(view, savedInstanceState);
        ((DialogBinding)((Lazy) binding).getValue()).c.setOnClickListener(new ShareAndEditClickListener(this, 10));
        ((DialogBinding)((Lazy) binding).getValue()).b.setOnClickListener(new NavigationClickListener(this, 6));
    }
}
