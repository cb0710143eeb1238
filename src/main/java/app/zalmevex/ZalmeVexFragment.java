/*
 * Shows a feed of posts in a RecyclerView that switches between a spanned grid and a linear list.
 * Adapter and sheet callbacks become ZalmeVexViewModel coroutines, dialogs or activity launches.
 * The constructor sets up lazy delegates for the view model and binding. onViewCreated creates
 * both layout managers and the adapter, starts two view-lifecycle observers, loads posts when the
 * adapter is empty and registers a back callback. The adapter and layout manager fields throw
 * UninitializedPropertyAccessException if used before onViewCreated.
 */
package app.zalmevex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.OnBackPressedDispatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.binding2.ViewBindingFactory2;
import app.binding3.ViewBindingFactory;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;

import app.feed.PostActionListener;
import app.feed.PostAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import app.playlist.ui.PlaylistMusicSwitch;
import app.playlist.ui.UnitSupplier;

import app.raters.PostRatersFragment;

import app.rating.RatingBackCallback;

import app.report.PostReportFragment;



import app.ui.EndlessScrollListener;
import app.ui.binding.RecyclerProgressLayoutBinding;
import app.ui.fragments.BaseBottomSheetFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;
import com.torletor.memorial.util.customView.spanned_grid_layout.SpannedGridLayoutManager;

import post_more.PostMoreBottomSheetDialog;
import post_more.PostMoreListener;

/**
 * Posts feed shown either as a spanned grid or as a linear list. Adapter and sheet callbacks
 * either launch ZalmeVexViewModel coroutines or open dialogs and activities.
 */
public final class ZalmeVexFragment extends HiltBaseFragment implements PostActionListener, PostMoreListener {
    /**
     * Resolves ZalmeVexViewModel on the first getViewModel call, using the store, factory and
     * extras produced by the lambdas built in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Typed Object and cast back to Lazy in getBinding; the binding is created on first access.
     */
    public final Object binding$delegate;
    /**
     * Tracks the installed layout: true for the grid, which onViewCreated installs first.
     */
    public boolean gridMode = true;
    /**
     * Built in onViewCreated with this fragment as listener; null until then.
     */
    public PostAdapter postsInfoAdapter;
    public SpannedGridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    public ZalmeVexFragment() {
        super(0);
        // Owner lazy with NONE, so there is no locking and main-thread access is assumed. Through
        // OwnerLambda and StoreOwnerLambda it yields this fragment itself.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerLambda(new OwnerLambda(this)));
        // Falls back to the fragment's own factory when the owner provides none
        final class FactoryProducerLambda extends Lambda implements Function0 {
            public FactoryProducerLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner value = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // An owner that is not a HasDefaultViewModelProviderFactory leaves factoryOwner
                // null, which sends control to the fallback below.
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls through to the fallback.
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = ZalmeVexFragment.this.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
        // Store, factory and extras all read the same owner lazy, so they refer to the same
        // fragment.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ZalmeVexViewModel.class), new ViewModelStoreLambda(lazy), new FactoryProducerLambda(), new CreationExtrasLambda(lazy));
        // Binding is built on the first getBinding call, which onCreateView makes. NONE again
        // means no locking.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory2(this, 8));
    }

    /**
     * Installs the layout manager for the adapter's current viewMode, then toggles the adapter,
     * then scrolls to position. Example: viewMode 0 installs the linear manager, sets gridMode
     * false, toggles the adapter and scrolls so item position stays in view.
     */
    public final void switchLayoutAndScroll(int position) {
        PostAdapter postAdapter = this.postsInfoAdapter;
        if (postAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
        // viewMode is read before toggleViewMode. Value 0 moves to the linear list, and any other
        // value moves back to the grid.
        if (postAdapter.viewMode == 0) {
            this.gridMode = false;
            RecyclerView recyclerView = getBinding().recyclerView;
            LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
            if (linearLayoutManager != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
        } else {
            this.gridMode = true;
            RecyclerView recyclerView2 = getBinding().recyclerView;
            SpannedGridLayoutManager spannedGridLayoutManager = this.gridLayoutManager;
            if (spannedGridLayoutManager != null) {
                recyclerView2.setLayoutManager(spannedGridLayoutManager);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                throw null;
            }
        }
        // Re-read because the field could in principle have changed. Kotlin's lateinit check is
        // repeated on each access.
        PostAdapter postAdapter2 = this.postsInfoAdapter;
        if (postAdapter2 != null) {
            postAdapter2.toggleViewMode();
            getBinding().recyclerView.scrollToPosition(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
    }

    @Override
    public final com.ablanco.zoomy.Zoomy.Builder getTouchHandler() {
        return new com.ablanco.zoomy.Zoomy.Builder(requireActivity());
    }

    /**
     * Launches ShouldOpenProfileCoroutine in viewModelScope with the profile and returns before it
     * runs.
     */
    @Override
    public final void onProfileClick(UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShouldOpenProfileCoroutine(viewModel, profile, null));
    }

    /**
     * Passes the identifier to RemoveRateCoroutine in viewModelScope; returns immediately.
     */
    @Override
    public final void onUserNameClick(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveRateCoroutine(viewModel, identifier, null));
    }

    /**
     * Shown in the child fragment manager, so the sheet is tied to this fragment's lifecycle.
     */
    public final void showPostOptions(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        BaseBottomSheetFragment postReportFragment = new PostReportFragment(post.getIdentifier());
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        postReportFragment.showWithTimestamp(childFragmentManager);
    }

    /**
     * Hands the position to FollowJob in viewModelScope.
     */
    @Override
    public final void onPositionClick(int position) {
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowJob(viewModel, position, null));
    }

    /**
     * A rating tap swaps the layout and scrolls to the tapped position.
     */
    @Override
    public final void onRatingClick(int position) {
        switchLayoutAndScroll(position);
    }

    /**
     * Asks for confirmation first. PostActionLambda with kind 0 and this post runs the delete only
     * when the dialog invokes it.
     */
    public final void onPostMenuClick(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        BaseDialog messageDialog = new MessageDialog(2131951779, new PostActionLambda(this, 0, post));
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        messageDialog.show(childFragmentManager);
    }

    /**
     * Opens the more-options sheet with this fragment as its listener. post is not null-checked
     * here, unlike the other handlers.
     */
    @Override
    public final void onPostLike(Post post) {
        BaseBottomSheetFragment postMoreBottomSheetDialog = new PostMoreBottomSheetDialog(post, this);
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        postMoreBottomSheetDialog.showWithTimestamp(childFragmentManager);
    }

    /**
     * kind and identifier go unchanged to RateThePostCoroutine.
     */
    @Override
    public final void onCommentClick(int kind, String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateThePostCoroutine(viewModel, kind, identifier, null));
    }

    /**
     * The view is the lazy binding's root; the inflater is only null-checked, not used for
     * inflation.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The adapter check skips reloading when no view was ever created. Otherwise each resume calls
     * loadLatestPosts(true).
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.postsInfoAdapter != null) {
            getViewModel().loadLatestPosts(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalStateException if the fragment has no context; the result is discarded.
        requireContext();
        this.linearLayoutManager = new LinearLayoutManager(requireContext());
        SpannedGridLayoutManager.Orientation orientation = SpannedGridLayoutManager.Orientation.VERTICAL;
        SpannedGridLayoutManager spannedGridLayoutManager = new SpannedGridLayoutManager();
        this.gridLayoutManager = spannedGridLayoutManager;
        // Span sizes come from a lookup over PlaylistMusicSwitch(1). invalidateSpans makes the
        // manager recompute spans with the new lookup.
        PlaylistMusicSwitch playlistMusicSwitch = new PlaylistMusicSwitch(1);
        spannedGridLayoutManager.spanSizeLookup = new SpannedGridLayoutManager.SpanSizeLookup(playlistMusicSwitch);
        spannedGridLayoutManager.invalidateSpans();
        // Adapter gets this fragment as listener plus the stored user id.
        this.postsInfoAdapter = new PostAdapter(this, UserInfoDatastore.UserInfoKeys.getUserUserId());
        RecyclerView recyclerView = getBinding().recyclerView;
        SpannedGridLayoutManager spannedGridLayoutManager2 = this.gridLayoutManager;
        if (spannedGridLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            throw null;
        }
        // Grid installed first, matching the initial gridMode of true.
        recyclerView.setLayoutManager(spannedGridLayoutManager2);
        PostAdapter postAdapter = this.postsInfoAdapter;
        if (postAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
        recyclerView.setAdapter(postAdapter);
        // No item animator, so updates apply without animation.
        recyclerView.setItemAnimator(null);
        // The binding, and therefore this RecyclerView, lives as long as the fragment. Clearing
        // first stops re-created views from stacking EndlessScrollListeners.
        recyclerView.clearOnScrollListeners();
        // The listener calls the ViewBindingFactory function when its scroll condition is met.
        recyclerView.addOnScrollListener(new EndlessScrollListener((Function0) new ViewBindingFactory(this, 5)));

        // Both observers run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZalmeVexStateObserver(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZalmeVexObserver(this, null));
        PostAdapter postAdapter2 = this.postsInfoAdapter;
        if (postAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
        // An empty adapter triggers loadLatestPosts(false); onResume uses true.
        if (postAdapter2.getItemCount() == 0) {
            getViewModel().loadLatestPosts(false);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Back callback bound to the view lifecycle, so it is removed when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new RatingBackCallback(this, 1));
    }

    /**
     * Shows PostRatersFragment for the owner with a UnitSupplier(1) callback in the child fragment
     * manager.
     */
    public final void showPostOwnerProfile(UserProfile owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        BaseDialog postRatersFragment = new PostRatersFragment(owner, new UnitSupplier(1));
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        postRatersFragment.show(childFragmentManager);
    }

    /**
     * Starts PostDetailActivity for the post's identifier.
     */
    @Override
    public final void onPostEdit(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        int i = PostDetailActivity.DEFAULT_CODE;
        Context Context = requireContext();
        Intrinsics.checkNotNullExpressionValue(Context, "requireContext(...)");
        PostDetailActivity.Starter.start(requireContext(), post.getIdentifier());
    }

    /**
     * Opens UserListActivity only when the post has raters; an empty list does nothing. A null
     * post throws NullPointerException at getRaters.
     */
    @Override
    public final void onPostDelete(Post post) {
        if (!post.getRaters().isEmpty()) {
            int i = UserListActivity.initialValue;
            Context Context = requireContext();
            Intrinsics.checkNotNullExpressionValue(Context, "requireContext(...)");
            UserListActivity.Starter.start(Context, post.getIdentifier());
        }
    }

    /**
     * Shares FollowJob with onPositionClick, here with the owner's user id.
     */
    public final void onFollowOwner(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowJob(viewModel, post.getOwner().getUserId(), null));
    }

    /**
     * Launches UnFollowCoroutine with the owner's user id in viewModelScope.
     */
    public final void onUnfollowOwner(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        ZalmeVexViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnFollowCoroutine(viewModel, post.getOwner().getUserId(), null));
    }

    /**
     * First call creates the binding through the lazy delegate.
     */
    public final RecyclerProgressLayoutBinding getBinding() {
        return (RecyclerProgressLayoutBinding) ((Lazy) this.binding$delegate).getValue();
    }

    /**
     * First call creates or fetches the view model through ViewModelLazy.
     */
    public final ZalmeVexViewModel getViewModel() {
        return (ZalmeVexViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Supplies this fragment as the view-model owner.
     */
    public static final class OwnerLambda extends Lambda implements Function0 {
        public final ZalmeVexFragment fragment;

        public OwnerLambda(ZalmeVexFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts the owner to ViewModelStoreOwner; the cast holds because a Fragment is one.
     */
    public static final class StoreOwnerLambda extends Lambda implements Function0 {
        public final OwnerLambda ownerProducer;

        public StoreOwnerLambda(OwnerLambda ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }
    }

    /**
     * Store of the lazily resolved owner; for this screen, the fragment's own store.
     */
    public static final class ViewModelStoreLambda extends Lambda implements Function0 {
        public final Object ownerLazy;

        public ViewModelStoreLambda(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
        }
    }

    /**
     * Extras from the owner when it supplies defaults, else CreationExtras.Empty.
     */
    public static final class CreationExtrasLambda extends Lambda implements Function0 {
        public final Object ownerLazy;

        public CreationExtrasLambda(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (value instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) value;
            } else {
                factoryOwner = null;
            }
            return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    // post_more.PostMoreListener / PostActionListener entry points, served by this screen's own handlers.
    @Override
    public final void onReport(Post post) {
        showPostOptions(post);
    }

    @Override
    public final void onDelete(Post post) {
        onPostMenuClick(post);
    }

    @Override
    public final void onShowOwner(UserProfile owner) {
        showPostOwnerProfile(owner);
    }

    @Override
    public final void onFollow(Post post) {
        onFollowOwner(post);
    }

    @Override
    public final void onUnfollow(Post post) {
        onUnfollowOwner(post);
    }
}
