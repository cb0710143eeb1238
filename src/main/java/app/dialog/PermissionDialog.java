package app.dialog;

import app.ui.binding.PermissionLayoutBinding;
import app.binding3.ViewBindingFactory;
import app.click.NavigationClickListener;
import app.auth2.ClickHandler;

import C6.h;
import C6.i_2;

import Q6.j_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The listener's type is the imported ViewBindingFactory. The binding is built from the one in
 * app.binding2, which is why that name is written in full below.
 */
public final class PermissionDialog extends BaseDialog {
    public final ViewBindingFactory listener;
    public final Object binding;

    public PermissionDialog(final ViewBindingFactory listener) {
        // The tag comes from the current time.
        super(0);
        this.listener = listener;
        final i_2 none = i_2.NONE;
        final app.binding2.ViewBindingFactory viewBindingFactory = new app.binding2.ViewBindingFactory(this, 3);
        this.binding = w2.a_2.x(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        j_2.f("inflater", inflater);
        // The inflater and container go unused. The returned view is the binding's root.
        final ConstraintLayout root = ((PermissionLayoutBinding)((h) binding).getValue()).a;
        j_2.e("getRoot(...)", root);
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        j_2.f("view", view);
        // Clicks on c and b are wired after the superclass call, each handler receiving this
        // dialog.
        super.onViewCreated(view, savedInstanceState);
        ((PermissionLayoutBinding)((h) binding).getValue()).c.setOnClickListener(new NavigationClickListener(this, 7));
        ((PermissionLayoutBinding)((h) binding).getValue()).b.setOnClickListener(new ClickHandler(this, 7));
    }
}
