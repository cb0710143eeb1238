/*
 * Two-button dialog that holds a Boolean result function and a lazily created binding. Two views
 * of the binding get listeners built from this instance and an int argument. onCreateView is the
 * first access, so that is where the binding is built.
 */
package app.dialog;

import app.ui.binding.ConfirmPairLayoutBinding;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.binding2.ViewBindingFactory2;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConsentDialog extends BaseDialog {
    /**
     * Not called in this class; it is reachable through the dialog instance handed to the
     * listeners.
     */
    public final kotlin.jvm.functions.Function1<Boolean, Unit> onResult;
    public final Object binding;

    public ConsentDialog(final kotlin.jvm.functions.Function1<? super Boolean, Unit> onResult) {
        super(0);
        // The unchecked cast narrows Function1<? super Boolean, Unit> to Function1<Boolean, Unit>.
        // Passing a Boolean is valid for any function this parameter accepts.
        this.onResult = (kotlin.jvm.functions.Function1<Boolean, Unit>) onResult;
        final LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        // With LazyThreadSafetyMode.NONE, the factory runs exactly once only while every access
        // stays on one thread.
        final ViewBindingFactory2 viewBindingFactory2 = new ViewBindingFactory2(this, 6);
        this.binding = kotlin.LazyKt.lazy(none, viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ConstraintLayout root = ((ConfirmPairLayoutBinding)((Lazy) binding).getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConfirmPairLayoutBinding)((Lazy) binding).getValue()).c.setOnClickListener(new ClickDispatcher(this, 8));
        ((ConfirmPairLayoutBinding)((Lazy) binding).getValue()).b.setOnClickListener(new MixedClickListener(this, 8));
    }
}
