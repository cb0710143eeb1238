/*
 * Bottom sheet that shows the given nearest posts in a three-column grid. Its ListBinding is built
 * by BindingFactory kind 0 on first access in onCreateView. onViewCreated then attaches a
 * NearestPostsAdapter over posts, with an ActionHandler of kind 1 bound to this fragment.
 */
package app.ui.fragments;

import app.adapter.NearestPostsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.data.local.db.dao.DaoNearestPostRouter;
import com.torletor.memorial.domain.model.NearestPost;

import app.ui.binding.ListBinding;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.click.ActionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class NearestPostsFragment extends BaseBottomSheetFragment {
    public final List<NearestPost> posts;
    public final DaoNearestPostRouter dao;
    public final Object binding;

    public NearestPostsFragment(List posts, DaoNearestPostRouter dao) {
        // A null posts list is rejected at construction with an exception naming the parameter
        // list.
        Intrinsics.checkNotNullParameter(posts, "list");
        this.posts = posts;
        this.dao = dao;
        // NONE mode skips locking, so the binding must be read on the main thread only, as the
        // lifecycle callbacks here do.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new BindingFactory(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RelativeLayout root = ((ListBinding) ((Lazy) binding).getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ActionHandler actionHandler = new ActionHandler(this, 1);
        NearestPostsAdapter adapter = new NearestPostsAdapter(posts,actionHandler);

        RecyclerView recyclerView = ((ListBinding) ((Lazy) binding).getValue()).list;
        // Fails with IllegalStateException if the fragment is detached, before the grid is
        // configured.
        requireContext();
        // A span count of 3 puts three posts per row, so seven posts fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((ListBinding) ((Lazy) binding).getValue()).list.setAdapter(adapter);
    }
}
