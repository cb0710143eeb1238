/*
 * Bottom sheet whose view comes from an ActionSheetBinding that is built lazily on first access,
 * which is onCreateView. onViewCreated reuses the same binding to wire the first and second
 * buttons to click listeners that hold this fragment.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding3.BindingFactory;

import app.ui.binding.ActionSheetBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.click.ShareAndEditClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to show 2 different actions that you clicking on them
 */
public final class ActionSheetFragment extends BaseBottomSheetFragment {
    public final ActionCallback listener;

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be read from one thread only,
     * as the main-thread lifecycle callbacks here do.
     */
    public final Object binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new BindingFactory(this, 2)
    );

    public ActionSheetFragment(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RelativeLayout root = ((ActionSheetBinding) ((Lazy) this.binding).getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The super call runs before the buttons are wired, keeping the base fragment's view setup
        // first.
        super.onViewCreated(view, bundle);

        ((ActionSheetBinding) ((Lazy) binding).getValue()).firstButton.setOnClickListener(
            new app.click.MixedClickListener(this, 4));
        ((ActionSheetBinding) ((Lazy) binding).getValue()).secondButton.setOnClickListener(
            new ShareAndEditClickListener(this, 5));
    }
}
