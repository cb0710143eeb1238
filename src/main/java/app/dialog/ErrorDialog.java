/*
 * Dialog that shows a required message with one button listener, under the fixed tag ErrorDialog.
 */
package app.dialog;

import app.ui.binding.DialogBinding2;
import app.ui.fragments.BindingFactory;
import app.click.ClickHandler;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ErrorDialog extends BaseDialog {
    public final String message;
    public final kotlin.Lazy binding;

    public ErrorDialog(final String message) {
        // Every ErrorDialog shares this tag, and BaseDialog.onDismiss removes any child fragment
        // carrying it.
        super("ErrorDialog");
        // A null message fails here, unlike LoadingDialog, which accepts null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        final BindingFactory bindingFactory = new BindingFactory(this, 1);
        binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((DialogBinding2)binding.getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The text is set from the field each time the view is created, so a recreated view shows
        // the same message.
        super.onViewCreated(view, savedInstanceState);
        ((DialogBinding2)binding.getValue()).b.setText((CharSequence)message);
        ((DialogBinding2)binding.getValue()).c.setOnClickListener(new ClickHandler(this, 9));
    }
}
