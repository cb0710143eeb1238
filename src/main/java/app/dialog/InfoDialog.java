/*
 * Dialog that takes its layout from a lazily created binding and attaches two click listeners
 * built from this instance and an int argument.
 */
package app.dialog;

import app.ui.binding.SheetBinding;
import app.binding2.ViewBindingFactory;
import app.post.adapter.ActivityClickListener;
import app.click.ClickDispatcher;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoDialog extends BaseDialog {
    /**
     * This field's type is app.binding2.ViewBindingFactory, while the lazy binding below is built
     * by the class of the same name in app.binding, given this dialog and 7.
     */
    public final ViewBindingFactory viewBindingFactory;
    /**
     * Default synchronized lazy, first read in onCreateView.
     */
    public final kotlin.Lazy binding;

    public InfoDialog(final ViewBindingFactory viewBindingFactory) {
        super(0);
        this.viewBindingFactory = viewBindingFactory;
        final app.binding.ViewBindingFactory viewBindingFactory2 = new app.binding.ViewBindingFactory(this, 7);
        binding = LazyKt.lazy(viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((SheetBinding)binding.getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((SheetBinding)binding.getValue()).b.setOnClickListener(new ActivityClickListener(this, 7));
        ((SheetBinding)binding.getValue()).c.setOnClickListener(new ClickDispatcher(this, 7));
    }
}
