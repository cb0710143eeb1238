package app.dialog;

import app.ui.binding.ConfirmPairLayoutBinding;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.binding2.ViewBindingFactory2;

import C6.A_2;
import C6.h;
import C6.i_2;

import Q6.j_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a callback taking a Boolean. The wider parameter type is narrowed by an unchecked cast
 * when stored.
 */
public final class ConsentDialog extends BaseDialog {
    public final P6.l_2<Boolean, A_2> onResult;
    public final Object binding;

    public ConsentDialog(final P6.l_2<? super Boolean, A_2> onResult) {
        // The tag comes from the current time.
        super(0);
        this.onResult = (P6.l_2<Boolean, A_2>) onResult;
        final i_2 none = i_2.NONE;
        final ViewBindingFactory2 viewBindingFactory2 = new ViewBindingFactory2(this, 6);
        // The binding field is typed Object, so every use casts it to h and then to
        // ConfirmPairLayoutBinding.
        this.binding = w2.a_2.x(none, viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        j_2.f("inflater", inflater);
        // The inflater and container go unused. The returned view is the binding's root.
        final ConstraintLayout root = ((ConfirmPairLayoutBinding)((h) binding).getValue()).a;
        j_2.e("getRoot(...)", root);
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        j_2.f("view", view);
        // Both click handlers receive this dialog after the superclass call.
        super.onViewCreated(view, savedInstanceState);
        ((ConfirmPairLayoutBinding)((h) binding).getValue()).c.setOnClickListener(new ClickDispatcher(this, 8));
        ((ConfirmPairLayoutBinding)((h) binding).getValue()).b.setOnClickListener(new MixedClickListener(this, 8));
    }
}
