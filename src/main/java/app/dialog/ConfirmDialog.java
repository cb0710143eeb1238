package app.dialog;

import app.ui.binding.ButtonPairLayoutBinding;
import app.click.SettingBindingFactory;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.binding2.ViewBindingFactory2;

import C6.h;
import C6.i_2;

import Q6.j_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A dialog with two clickable views, b and c, holding the given listener. The binding field is
 * typed Object, so every use casts it to h and then to ButtonPairLayoutBinding.
 */
public final class ConfirmDialog extends BaseDialog {
    public final SettingBindingFactory listener;
    public final Object binding;

    public ConfirmDialog(final SettingBindingFactory listener) {
        // The tag comes from the current time.
        super(0);
        this.listener = listener;
        final i_2 none = i_2.NONE;
        final ViewBindingFactory2 viewBindingFactory2 = new ViewBindingFactory2(this, 4);
        this.binding = w2.a_2.x(none, viewBindingFactory2);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        j_2.f("inflater", inflater);
        // The inflater and container go unused. The returned view is the binding's root.
        final ConstraintLayout root = ((ButtonPairLayoutBinding)((h) binding).getValue()).a;
        j_2.e("getRoot(...)", root);
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        j_2.f("view", view);
        // After the superclass call, both click handlers are given this dialog instance.
        super.onViewCreated(view, savedInstanceState);
        ((ButtonPairLayoutBinding)((h) binding).getValue()).b.setOnClickListener(new ClickDispatcher(this, 6));
        ((ButtonPairLayoutBinding)((h) binding).getValue()).c.setOnClickListener(new MixedClickListener(this, 7));
    }
}
