package app.dialog;

import app.ui.binding.DialogBinding;
import app.binding3.BindingFactory;
import app.binding.ViewBindingFactory;
import app.click.ShareAndEditClickListener;
import app.click.NavigationClickListener;

import C6.h;
import C6.i_2;

import Q6.j_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding field is typed Object. Every use casts it to h and then to DialogBinding, so x must
 * keep returning an h, or these casts fail at run time.
 */
public final class OptionsDialog extends BaseDialog {
    public final BindingFactory callbacks;
    public final Object binding;

    public OptionsDialog(final BindingFactory callbacks) {
        // The tag comes from the current time.
        super(0);
        this.callbacks = callbacks;
        final i_2 none = i_2.NONE;
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 6);
        this.binding = w2.a_2.x(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        j_2.f("inflater", inflater);
        // The inflater and container go unused. The returned view is the binding's root.
        final ConstraintLayout root = ((DialogBinding)((h) binding).getValue()).a;
        j_2.e("getRoot(...)", root);
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        j_2.f("view", view);
        // Both click handlers receive this dialog. Clicks on c and b are wired after the
        // superclass call.
        super.onViewCreated(view, savedInstanceState);
        ((DialogBinding)((h) binding).getValue()).c.setOnClickListener(new ShareAndEditClickListener(this, 10));
        ((DialogBinding)((h) binding).getValue()).b.setOnClickListener(new NavigationClickListener(this, 6));
    }
}
