/*
 * Shows one user's profile and posts in a single RecyclerView. A ConcatAdapter holds the profile
 * header adapter followed by the PostAdapter, on a GridLayoutManager that switchLayout moves
 * between three columns with the header and one column without it. onCreate takes the profile from
 * the user_profile parcelable, or else asks the view model to load it by user_id. setupProfile,
 * called directly on the parcelable path, sets the title, starts the observers and loaders and
 * installs the back handling. Clicks from PostAdapter and from the post-more sheet arrive through
 * the listener methods, which open screens or dialogs or launch view model coroutines.
 */
package com.torletor.memorial.ui.view.user_profile;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import app.adapter.UserProfileAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.OnBackPressedCallback;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;

import app.click.GeneratedActivityBase;

import app.ui.binding.UserProfileBinding;

import app.dialog.BaseDialog;

import app.net.tls.ApiCompat;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import post_more.PostMoreBottomSheetDialog;
import post_more.PostMoreListener;

import app.feed.PostActionListener;
import app.feed.PostAdapter;

import app.raters.PostRatersFragment;

import app.report.PostReportFragment;

import app.ui.fragments.BaseBottomSheetFragment;

import app.binding.ViewBindingFactory;

import app.binding2.ViewBindingFactory2;

import app.binding3.BindingFactory;
import app.binding3.GetUserProfileFromIdContinuation;

import app.binding3.RatePostContinuation;
import app.binding3.RemoveRateContinuation;
import app.binding3.UnFollowContinuation;
import app.binding3.UserPostsObserver;
import app.binding3.UserProfileLoader;
import app.binding3.UserProfileObserver;
import app.binding3.UserProfileSpanLookup;
import app.binding3.UserProfileStateObserver;
import app.binding3.UserProfileViewModel;

import app.ui.EndlessScrollListener;
import app.ui.IntentExtras;
import app.ui.WindowInsetsHelper;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class UserProfileActivity extends GeneratedActivityBase implements PostActionListener, PostMoreListener {
    public static final int initialValue = 0;
    public static final int initMarker = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Header adapter: it sits at index 0 of concatAdapter in three-column mode and is removed in
     * one-column mode.
     */
    public UserProfileAdapter userProfileInfoAdapter;
    /**
     * concatAdapter, gridLayoutManager and postsInfoAdapter are assigned in onCreate; the check
     * before each use throws UninitializedPropertyAccessException if one is read earlier.
     */
    public ConcatAdapter concatAdapter;
    public GridLayoutManager gridLayoutManager;
    public PostAdapter postsInfoAdapter;
    public final ViewModelLazy viewModel$delegate;
    public final Object binding$delegate;
    /**
     * True while the three-column grid with the header is shown. switchLayout sets it and the back
     * callback reads it, and it starts true to match the grid built in onCreate.
     */
    public boolean isPostsMode;

    public final OnBackPressedCallback backCallback;

    public UserProfileActivity() {
        super(1);
        this.viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));
        this.isPostsMode = true;
        // In the single-column mode, back returns to the grid instead of closing the screen.
        this.backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {

                UserProfileActivity activity = UserProfileActivity.this;
                if (activity.isPostsMode) {
                    activity.finish();
                } else {
                    PostAdapter postsInfoAdapter = activity.postsInfoAdapter;
                    if (postsInfoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
                        throw null;
                    }
                    activity.switchLayout(postsInfoAdapter.previousMode);
                }
            }
        };
    }

    public final UserProfileBinding getBinding() {
        return (UserProfileBinding) ((Lazy) this.binding$delegate).getValue();
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Sends list_type and userId but no identifier, so UserListActivity stores an empty postId. It
     * reads the profile's userId, so the profile must already be loaded.
     */
    public final void openUserList(int listType) {
        int userId = getViewModel().getUserProfile().getUserId();
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("list_type", listType);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Precondition: the view model's profile must already be set, because the title and the loader
     * read it. The title is the 2131952201 format string filled with the nickname through
     * String.format in the default locale; the two lifecycle observers, the loader in
     * viewModelScope and loadPosts are then started, and the back callback is registered.
     */
    public final void setupProfile() {
        String string = getString(2131952201);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String formatted = String.format(string, getViewModel().getUserProfile().getNickname());
        getBinding().titleText.setText(formatted);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserPostsObserver(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileObserver(this, null));

        UserProfileViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileLoader(viewModel, null));

        getViewModel().loadPosts();
        getOnBackPressedDispatcher().addCallback(this.backCallback);
    }

    // Toggles between the three-column grid with the profile header and the single-column list without it.
    public final void switchLayout(int position) {
        PostAdapter postsInfoAdapter = this.postsInfoAdapter;
        if (postsInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }

        GridLayoutManager gridLayoutManager;
        ConcatAdapter concatAdapter;
        UserProfileAdapter userProfileInfoAdapter;

        // viewMode 0 moves the screen to one column and removes the header; any other value
        // restores three columns and reinserts the header at index 0 so it precedes the posts
        // again. Example: onRatingClick(7) with viewMode 0 sets span count 1, removes the header,
        // toggles the adapter's mode and scrolls to position 7.
        if (postsInfoAdapter.viewMode == 0) {
            this.isPostsMode = false;
            gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                throw null;
            }
            gridLayoutManager.setSpanCount(1);

            concatAdapter = this.concatAdapter;
            if (concatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                throw null;
            }
            userProfileInfoAdapter = this.userProfileInfoAdapter;
            if (userProfileInfoAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfileInfoAdapter");
                throw null;
            }
            concatAdapter.removeAdapter(userProfileInfoAdapter);
        } else {
            this.isPostsMode = true;
            gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
                throw null;
            }
            gridLayoutManager.setSpanCount(3);

            concatAdapter = this.concatAdapter;
            if (concatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                throw null;
            }
            userProfileInfoAdapter = this.userProfileInfoAdapter;
            if (userProfileInfoAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfileInfoAdapter");
                throw null;
            }
            concatAdapter.addAdapter(0, userProfileInfoAdapter);
        }

        PostAdapter adapter2 = this.postsInfoAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
        // The adapter's own mode is flipped after the container change, and all of its items are
        // rebound with notifyItemRangeChanged so they draw in the new layout.
        adapter2.toggleViewMode();
        PostAdapter adapter3 = this.postsInfoAdapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
            throw null;
        }
        adapter3.notifyItemRangeChanged(0, adapter3.getItemCount(), null);

        // The position is a ConcatAdapter position, which counts the header's items only in
        // three-column mode.
        getBinding().recyclerView.scrollToPosition(position);
    }

    @Override
    public final void onProfileClick(UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
    }

    /**
     * Returns a new Zoomy.Builder bound to this activity on every call; nothing is cached.
     */
    @Override
    public final com.ablanco.zoomy.Zoomy.Builder getTouchHandler() {
        return new com.ablanco.zoomy.Zoomy.Builder(this);
    }

    @Override
    public final void onUserNameClick(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        UserProfileViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveRateContinuation(viewModel, identifier, null));
    }

    /**
     * Shows PostReportFragment for the post's identifier through showWithTimestamp on the support
     * fragment manager.
     */
    public final void openPostFragment(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        BaseBottomSheetFragment fragment = new PostReportFragment(post.getIdentifier());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        fragment.showWithTimestamp(supportFragmentManager);
    }

    @Override
    public final void onPositionClick(int position) {
        getViewModel().follow();
    }

    @Override
    public final void onRatingClick(int position) {
        switchLayout(position);
    }

    public final void onPostOpened(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
    }

    @Override
    public final void onPostLike(Post post) {
        BaseBottomSheetFragment dialog = new PostMoreBottomSheetDialog(post, this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.showWithTimestamp(supportFragmentManager);
    }

    @Override
    public final void onCommentClick(int position, String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        UserProfileViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatePostContinuation(viewModel, position, identifier, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this, SystemBarStyle.light(0, 0));
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            ApiCompat.disableNavigationBarContrast(getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        WindowInsetsHelper.applyInsets(this, root, true, 8);

        UserProfile userProfile;
        // API 33 added the typed getParcelable(key, Class), and older versions use the untyped
        // call; either way a missing bundle or key gives null.
        if (sdkInt >= 33) {
            Bundle extras = getIntent().getExtras();
            userProfile = extras != null ? extras.getParcelable("user_profile", UserProfile.class) : null;
        } else {
            Bundle extras = getIntent().getExtras();
            userProfile = extras != null ? extras.getParcelable("user_profile") : null;
        }

        // Example: Starter puts both user_profile and user_id -1, so its launches take the else
        // branch; only an intent without the parcelable falls back to user_id and
        // GetUserProfileFromIdContinuation.
        if (userProfile == null) {
            int userId = IntentExtras.getIntExtra(this, "user_id");
            UserProfileViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserProfileFromIdContinuation(viewModel, userId, null));
        } else {
            UserProfileViewModel viewModel = getViewModel();
            // The profile and both flows are keyed by the same userId and are set before the
            // loader and loadPosts start.
            viewModel.userProfile = userProfile;
            viewModel.profilePosts = viewModel.getPostRepository().getPostsFlow(userProfile.getUserId());
            viewModel.userProfileFlow = viewModel.getUserRepository().getUserProfileFlow(userProfile.getUserId());

            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileLoader(viewModel, null));
            viewModel.loadPosts();

            setupProfile();
        }

        this.userProfileInfoAdapter = new UserProfileAdapter(this);
        // On the parcelable path the profile is already set, so the header is filled at once; on
        // the user_id path it may still be null here, and the header starts without a profile.
        if (getViewModel().userProfile != null) {

            UserProfileAdapter adapter = this.userProfileInfoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfileInfoAdapter");
                throw null;
            }
            adapter.profile = getViewModel().getUserProfile();
            adapter.notifyDataSetChanged();
        }

        // Three spans matches isPostsMode starting true; UserProfileSpanLookup decides each item's
        // span.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 3);
        this.gridLayoutManager = gridLayout;
        gridLayout.setSpanSizeLookup(new UserProfileSpanLookup(this));

        new LinearLayoutManager(this);
        int userIdValue = UserInfoDatastore.UserInfoKeys.getUserUserId();

        // PostAdapter receives this activity and the id read from
        // UserInfoDatastore.UserInfoKeys.getUserUserId().
        PostAdapter postsAdapter = new PostAdapter(this, userIdValue);
        this.postsInfoAdapter = postsAdapter;

        UserProfileAdapter userProfileAdapter = this.userProfileInfoAdapter;
        if (userProfileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfileInfoAdapter");
            throw null;
        }

        // Header first and posts second, the same order switchLayout restores with addAdapter(0,
        // ...).
        this.concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[]{userProfileAdapter, postsAdapter});

        RecyclerView recyclerView = getBinding().recyclerView;
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(gridLayoutManager);

        ConcatAdapter concatAdapter = this.concatAdapter;
        if (concatAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
            throw null;
        }
        recyclerView.setAdapter(concatAdapter);

        ViewBindingFactory2 factory = new ViewBindingFactory2(this, 2);
        // The scroll listener holds ViewBindingFactory2(this, 2) as its no-argument callback.
        recyclerView.addOnScrollListener(new EndlessScrollListener((Function0) factory));

        // Started last, once the adapters and the layout manager are assigned.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileStateObserver(this, null));
    }

    public final void showOwnerDialog(UserProfile owner) {
        // PostRatersFragment receives the owner and BindingFactory(this, 0), and it is shown with
        // show rather than showWithTimestamp.
        Intrinsics.checkNotNullParameter(owner, "owner");
        BaseDialog dialog = new PostRatersFragment(owner, new BindingFactory(this, 0));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dialog.show(supportFragmentManager);
    }

    @Override
    public final void onPostEdit(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        PostDetailActivity.Starter.start(this, post.getIdentifier());
    }

    @Override
    public final void onPostDelete(Post post) {
        // Opens the rater list only when the post has raters; with an empty list nothing happens.
        // The intent matches UserListActivity.Starter.start: list_type 5 plus the identifier.
        if (!post.getRaters().isEmpty()) {
            String identifier = post.getIdentifier();
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intent intent = new Intent(this, UserListActivity.class);
            intent.putExtra("list_type", 5);
            intent.putExtra("identifier", identifier);
            startActivity(intent);
        }
    }

    /**
     * Delegates to follow(), the same call onPositionClick makes.
     */
    public final void onPostRetry(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        getViewModel().follow();
    }

    /**
     * Launches UnFollowContinuation in viewModelScope; the post is only null-checked.
     */
    public final void onPostAction(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        UserProfileViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnFollowContinuation(viewModel, null));
    }

    public static final class Starter {
        /**
         * The context must be an Activity, since it is cast for overridePendingTransition(0, 0),
         * which turns off the open animation; any other context throws ClassCastException. user_id
         * -1 is sent too, but onCreate reads it only when the parcelable is missing.
         */
        public static void start(Context context, UserProfile userProfile) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_profile", userProfile);
            bundle.putInt("user_id", -1);

            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    // post_more.PostMoreListener / PostActionListener entry points, served by this screen's own handlers.
    @Override
    public final void onReport(Post post) {
        openPostFragment(post);
    }

    @Override
    public final void onDelete(Post post) {
        onPostOpened(post);
    }

    @Override
    public final void onShowOwner(UserProfile owner) {
        showOwnerDialog(owner);
    }

    @Override
    public final void onFollow(Post post) {
        // onFollow ends in follow() through onPostRetry, and onUnfollow ends in
        // UnFollowContinuation through onPostAction.
        onPostRetry(post);
    }

    @Override
    public final void onUnfollow(Post post) {
        onPostAction(post);
    }
}
