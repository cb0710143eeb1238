/*
 * Shows a paged list of users. onCreate copies list_type, userId and identifier from the intent
 * into UserListViewModel, then picks the adapter, title and empty-list text from the type. Each
 * branch installs a LinearLayoutManager and an EndlessScrollListener with its own callback, and
 * starts the first fetch only when the view model is neither loading nor out of items.
 * UserListStateCollector runs on the lifecycle scope in both cases, and Starter opens the rater
 * list for one post.
 */
package com.torletor.memorial.ui.view.user_list;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import app.adapter.RaterAdapter;
import app.adapter.UserListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.ViewBindingSupplier;

import app.click.MixedClickListener;

import app.ui.binding.UserListLayoutBinding;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding2.ActionDispatchFunction;
import app.binding2.InjectableActivity;
import app.binding2.FetchListCoroutine;
import app.binding2.FetchPostRatersCoroutine;
import app.binding2.ViewBindingFactory;
import app.binding2.ProfileNavigationFunction;
import app.binding2.UserListStateCollector;
import app.binding2.UserListViewModel;
import app.binding2.ViewBindingFactory2;

import app.ui.EndlessScrollListener;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

/**
 * User list screen. list_type 5 lists a post's raters through RaterAdapter, keyed by identifier.
 * Types 0–4 list users through UserListAdapter, keyed by userId.
 */
public final class UserListActivity extends InjectableActivity {
    public static final int initialValue = 0;
    /**
     * Only one of the two adapters is assigned per screen, chosen by listType; the other stays
     * null.
     */
    public UserListAdapter mUserAdapter;
    public RaterAdapter mRaterAdapter;
    public final ViewModelLazy viewModel$delegate;
    /**
     * The binding is created lazily with LazyThreadSafetyMode.NONE, so getBinding belongs on the
     * main thread.
     */
    public final Object binding$delegate;

    public UserListActivity() {
        super(0);
        this.viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(UserListViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory2(this, 0));
    }

    public final UserListLayoutBinding getBinding() {
        return (UserListLayoutBinding) ((Lazy) this.binding$delegate).getValue();
    }

    /**
     * The view model outlives configuration changes, so listType, userId, postId, isLoading and
     * hasMore carry over when the activity is recreated.
     */
    public final UserListViewModel getViewModel() {
        return (UserListViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // A missing list_type or userId becomes -1. Any list_type other than 0–5 still gets a
        // UserListAdapter, but with no title or empty-list text set, because the switch has no
        // default.
        getViewModel().listType = getIntent().getIntExtra("list_type", -1);
        getViewModel().userId = getIntent().getIntExtra("userId", -1);

        UserListViewModel viewModel = getViewModel();
        // A null identifier is stored as "", so postId is never null. Example:
        // UserProfileActivity.openUserList sends list_type 1 and userId 42 with no identifier,
        // which gives listType 1, userId 42 and postId "".
        String identifier = getIntent().getStringExtra("identifier");
        if (identifier == null) {
            identifier = "";
        }
        viewModel.postId = identifier;

        getBinding().backButton.setOnClickListener(new MixedClickListener(this, 1));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserListStateCollector(this, null));

        if (getViewModel().listType == 5) {
            getBinding().titleText.setText(getString(2131952086));
            // ActionDispatchFunction(this, 0) is the callback handed to RaterAdapter.
            this.mRaterAdapter = new RaterAdapter(new ActionDispatchFunction(this, 0));

            RecyclerView recyclerView = getBinding().recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RaterAdapter raterAdapter = this.mRaterAdapter;
            // The field was assigned just above, so this lateinit-style check cannot fire here.
            if (raterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRaterAdapter");
                throw null;
            }
            recyclerView.setAdapter(raterAdapter);

            ViewBindingSupplier supplier = new ViewBindingSupplier(this, 1);
            // The scroll listener holds this supplier as its no-argument function; the user branch
            // passes a different one.
            recyclerView.addOnScrollListener(new EndlessScrollListener((Function0) supplier));

            // Loads the first page unless a load is running or nothing is left to load.
            UserListViewModel viewModel2 = getViewModel();
            if (!viewModel2.isLoading && viewModel2.hasMore) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPostRatersCoroutine(viewModel2, null));
            }
        } else {
            this.mUserAdapter = new UserListAdapter(new ProfileNavigationFunction(this, 0));
            int type = getViewModel().listType;

            // Types 0 and 2 share a title and differ only in the empty-list text, as do 1 and 3;
            // type 4 has its own pair. Example: list_type 3 sets title 2131951858 and empty text
            // 2131952200.
            switch (type) {
                case 0:
                    getBinding().titleText.setText(getString(2131951856));
                    getBinding().emptyText.setText(getString(2131952223));
                    break;
                case 1:
                    getBinding().titleText.setText(getString(2131951858));
                    getBinding().emptyText.setText(getString(2131952222));
                    break;
                case 2:
                    getBinding().titleText.setText(getString(2131951856));
                    getBinding().emptyText.setText(getString(2131952199));
                    break;
                case 3:
                    getBinding().titleText.setText(getString(2131951858));
                    getBinding().emptyText.setText(getString(2131952200));
                    break;
                case 4:
                    getBinding().titleText.setText(getString(2131951683));
                    getBinding().emptyText.setText(getString(2131952221));
                    break;
            }

            RecyclerView recyclerView = getBinding().recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            UserListAdapter userAdapter = this.mUserAdapter;
            if (userAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAdapter");
                throw null;
            }
            recyclerView.setAdapter(userAdapter);

            ViewBindingFactory callback = new ViewBindingFactory(this, 0);
            recyclerView.addOnScrollListener(new EndlessScrollListener((Function0) callback));

            // Same guard as the rater branch, but it launches FetchListCoroutine; because
            // isLoading lives in the view model, a recreation while it is true does not start a
            // second fetch.
            UserListViewModel viewModel3 = getViewModel();
            if (!viewModel3.isLoading && viewModel3.hasMore) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchListCoroutine(viewModel3, null));
            }
        }
    }

    public static final class Starter {
        /**
         * Builds the list_type 5 intent; a null identifier makes checkNotNullParameter throw a
         * NullPointerException. No userId is added, so the screen stores -1 for it.
         */
        public static void start(Context context, String identifier) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intent intent = new Intent(context, UserListActivity.class);
            intent.putExtra("list_type", 5);
            intent.putExtra("identifier", identifier);
            context.startActivity(intent);
        }
    }
}
