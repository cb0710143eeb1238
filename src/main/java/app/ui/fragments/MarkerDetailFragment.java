/*
 * Bottom sheet that builds its view from a lazily created MarkerDetailBinding. Once the view
 * exists, it creates the adapter over items with an ActionCallback of kind 0, which forwards a
 * picked marker to listener and then dismisses this sheet. adapter is assigned in onViewCreated
 * before anything reads it.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingFactory;

import app.ui.binding.MarkerDetailBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.click.ActionHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link MarkerDetailFragment} lists the given markers in a RecyclerView through
 * [MarkerAdapter]; a picked marker is passed to the listener.
 */
public final class MarkerDetailFragment extends BaseBottomSheetFragment {
    public final ArrayList items;
    public final ActionHandler listener;

    /**
     * The default lazy mode is synchronized, unlike the NONE mode that the sibling sheets use.
     */
    public final Lazy binding =
        LazyKt.lazy(
            new ViewBindingFactory(this, 2));
    public app.adapter.MarkerAdapter adapter;

    public MarkerDetailFragment(ArrayList items, ActionHandler actionHandler) {
        this.items = items;
        this.listener = actionHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RelativeLayout root = ((MarkerDetailBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        this.adapter = new app.adapter.MarkerAdapter(this.items, new ActionCallback(this, 0));

        RecyclerView adapter1 = ((MarkerDetailBinding) this.binding.getValue()).list;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // call fails before the layout manager is built.
        requireContext();
        adapter1.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        RecyclerView recyclerView = ((MarkerDetailBinding) this.binding.getValue()).list;
        app.adapter.MarkerAdapter adapter = this.adapter;
        // adapter was assigned just above, so the else branch, which throws with the property name
        // markerDetailAdapter, is not reached on this path.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("markerDetailAdapter");
            throw null;
        }
    }
}
