/*
 * Two-button dialog whose layout comes from a lazily created view binding. Both buttons get
 * listeners built from this instance and an int argument. The binding is created on first access
 * in onCreateView and reused in onViewCreated.
 */
package app.dialog;

import app.ui.binding.ButtonPairLayoutBinding;
import app.click.SettingBindingFactory;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.binding2.ViewBindingFactory2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConfirmDialog extends BaseDialog {
    /**
     * Kept for the click listeners, which receive this dialog; nothing in this class reads it.
     */
    public final SettingBindingFactory listener;
    /**
     * Typed as Object, so every access casts it back to Lazy before reading the binding.
     */
    public final Object binding;

    public ConfirmDialog(final SettingBindingFactory listener) {
        super(0);
        this.listener = listener;
        // NONE skips locking, so the value must be reached from a single thread only, as the
        // fragment lifecycle callbacks are.
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        final ViewBindingFactory2 viewBindingFactory2 = new ViewBindingFactory2(this, 4);
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((ButtonPairLayoutBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ButtonPairLayoutBinding)((Lazy) binding).getValue()).b.setOnClickListener(new ClickDispatcher(this, 6));
        ((ButtonPairLayoutBinding)((Lazy) binding).getValue()).c.setOnClickListener(new MixedClickListener(this, 7));
    }
}
