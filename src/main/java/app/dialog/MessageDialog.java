package app.dialog;

import app.ui.binding.ButtonsBinding;
import app.binding3.ViewBindingFactory;
import app.click.ClickHandler;
import app.post.adapter.ActivityClickListener;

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
 * Shows the text of a string resource and two clickable views, b and c. The binding field is typed
 * Object and is cast to h at each use.
 */
public final class MessageDialog extends BaseDialog {
    public final int messageRes;
    public final P6.a_2<A_2> onConfirm;
    public final Object binding;

    /**
     * messageRes must be a valid string resource id. setText(int) throws
     * Resources.NotFoundException for an id that does not resolve, including 0.
     */
    public MessageDialog(final int messageRes, final P6.a_2<A_2> onConfirm) {
        super(0);
        this.messageRes = messageRes;
        this.onConfirm = onConfirm;
        final i_2 none = i_2.NONE;
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 4);
        this.binding = w2.a_2.x(none, viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        j_2.f("inflater", inflater);
        // The inflater and container go unused. The returned view is the binding's root.
        final ConstraintLayout root = ((ButtonsBinding)((h) binding).getValue()).a;
        j_2.e("getRoot(...)", root);
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        j_2.f("view", view);
        // The text is set before the click handlers are attached. Each handler receives this
        // dialog.
        super.onViewCreated(view, savedInstanceState);
        ((ButtonsBinding)((h) binding).getValue()).d.setText(messageRes);
        ((ButtonsBinding)((h) binding).getValue()).b.setOnClickListener(new ClickHandler(this, 8));
        ((ButtonsBinding)((h) binding).getValue()).c.setOnClickListener(new ActivityClickListener(this, 6));
    }
}
