/*
 * Dialog that shows one message and sets no click listeners, under the fixed tag LoadingDialog.
 */
package app.dialog;

import app.ui.binding.SimpleItemBinding;
import app.binding3.BindingFactory;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class LoadingDialog extends BaseDialog {
    public final String message;
    public final kotlin.Lazy binding;

    public LoadingDialog(final String message) {
        super("LoadingDialog");
        // A null message is accepted; TextView.setText shows null as empty text.
        this.message = message;
        final BindingFactory bindingFactory = new BindingFactory(this, 4);
        binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final RelativeLayout root = ((SimpleItemBinding)binding.getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // BaseDialog makes it non-cancelable and this class adds no listener, so nothing here
        // closes it. Code holding the instance must dismiss it.
        super.onViewCreated(view, savedInstanceState);
        ((SimpleItemBinding)binding.getValue()).b.setText((CharSequence)message);
    }
}
