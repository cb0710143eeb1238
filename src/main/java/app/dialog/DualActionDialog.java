/*
 * Two-button dialog that takes its layout from a lazily built binding and attaches one listener to
 * each of two views, passing this instance so the listeners can reach the stored listener field.
 */
package app.dialog;

import app.binding2.ViewBindingFactory;
import app.ui.binding.DualActionBinding;
import app.ui.fragments.BindingFactory;
import app.post.adapter.ActivityClickListener;
import app.click.ClickDispatcher;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualActionDialog extends BaseDialog {
    public final BindingFactory listener;
    /**
     * Created with LazyKt.lazy's default synchronized mode and typed as Lazy, so no cast is needed
     * when reading it.
     */
    public final kotlin.Lazy binding;

    public DualActionDialog(final BindingFactory listener) {
        super(0);
        this.listener = listener;
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 2);
        // The factory gets this dialog and 2 and runs on the first getValue, which happens in
        // onCreateView.
        binding = LazyKt.lazy(viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((DualActionBinding)binding.getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Listeners are attached after the superclass call, once the view returned by onCreateView
        // exists.
        super.onViewCreated(view, savedInstanceState);
        ((DualActionBinding)binding.getValue()).b.setOnClickListener(new ActivityClickListener(this, 5));
        ((DualActionBinding)binding.getValue()).c.setOnClickListener(new ClickDispatcher(this, 5));
    }
}
