/*
 * Dialog that shows a string resource and holds a confirm function. Two listeners are built from
 * this instance so they can reach both fields. The binding is created lazily on first access.
 */
package app.dialog;

import app.ui.binding.ButtonsBinding;
import app.binding3.ViewBindingFactory;
import app.click.ClickHandler;
import app.post.adapter.ActivityClickListener;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MessageDialog extends BaseDialog {
    /**
     * A string resource id passed to TextView.setText(int). An id that does not resolve throws
     * Resources.NotFoundException when the view is created.
     */
    public final int messageRes;
    /**
     * Not invoked in this class; reachable through the dialog passed to the listeners.
     */
    public final kotlin.jvm.functions.Function0<Unit> onConfirm;
    public final Object binding;

    public MessageDialog(final int messageRes, final kotlin.jvm.functions.Function0<Unit> onConfirm) {
        super(0);
        this.messageRes = messageRes;
        this.onConfirm = onConfirm;
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 4);
        // The binding factory here is the app.binding3 class, given this dialog and 4. NONE mode
        // needs single-thread access.
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((ButtonsBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ButtonsBinding)((Lazy) binding).getValue()).d.setText(messageRes);
        ((ButtonsBinding)((Lazy) binding).getValue()).b.setOnClickListener(new ClickHandler(this, 8));
        ((ButtonsBinding)((Lazy) binding).getValue()).c.setOnClickListener(new ActivityClickListener(this, 6));
    }
}
