package com.torletor.memorial.ui.view.user_profile;

import C6.h;
import C6.i_2;

import P2.M;

import Q6.j_2;
import Q6.v_2;

import app.dispatch2.C_2;

import adapter.UserProfileInfoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g_2;

import b.K_2;
import b.L_2;
import b.o_2;
import b.x_2;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;

import common.BaseProfileActivity;

import app.ui.binding.UserProfileBinding;

import app.dialog.BaseDialog;

import edgetoedge.EdgeToEdgeHelper;

import app.raltefen.Q_2;
import app.raltefen.S_2;

import post_more.PostMoreBottomSheetDialog;
import postmore.PostMoreListener;

import posts.PostActionListener;
import app.feed.PostAdapter;

import raters.PostRatersFragment;

import app.report.PostReportFragment;

import app.ui.fragments.BaseBottomSheetFragment;

import splash.ViewBindingFactory;

import app.binding2.ViewBindingFactory2;

import app.binding3.BindingFactory;
import app.binding3.GetUserProfileFromIdContinuation;
import userprofile.ProfileBundles;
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

/**
 * Profile screen. One RecyclerView concatenates a profile header adapter and a post adapter. The
 * grid mode has 3 spans plus the header; the single-column mode drops the header. The profile
 * comes from the extras or is fetched by user_id.
 */
public final class UserProfileActivity extends BaseProfileActivity implements PostActionListener, PostMoreListener {
    public static final int initialValue = 0;
    public UserProfileInfoAdapter userProfileInfoAdapter;
    public g_2 concatAdapter;
    public GridLayoutManager gridLayoutManager;
    public PostAdapter postsInfoAdapter;
    public final S_2 viewModel$delegate;
    public final Object binding$delegate;
    public boolean isPostsMode;

    public final x_2 backCallback;

    public UserProfileActivity() {
        super(1);
        this.viewModel$delegate = new S_2<>(
            v_2.a(UserProfileViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding$delegate = w2.a_2.x(i_2.NONE, new ViewBindingFactory(this, 1));
        // The screen starts in grid mode, so a back press finishes the activity until the layout
        // is switched.
        this.isPostsMode = true;
        // In the single-column mode, back returns to the grid instead of closing the screen.
        this.backCallback = new x_2(true) {
            @Override
            public final void b() {
                UserProfileActivity activity = UserProfileActivity.this;
                if (activity.isPostsMode) {
                    activity.finish();
                } else {
                    PostAdapter postsInfoAdapter = activity.postsInfoAdapter;
                    if (postsInfoAdapter == null) {
                        j_2.k("postsInfoAdapter");
                        throw null;
                    }
                    // previousMode is passed as the position that switchLayout scrolls to after
                    // going back to the grid.
                    activity.switchLayout(postsInfoAdapter.previousMode);
                }
            }
        };
    }

    public final UserProfileBinding getBinding() {
        return (UserProfileBinding) ((h) this.binding$delegate).getValue();
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * getUserProfile must already hold the loaded profile, since its userId is read here. listType
     * picks the title and list in UserListActivity.
     */
    public final void openUserList(int listType) {
        int userId = getViewModel().getUserProfile().getUserId();
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("list_type", listType);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Sets the title from the nickname, starts the post and profile observers, loads data, and
     * finally registers the back callback.
     */
    public final void setupProfile() {
        String string = getString(2131952201);
        j_2.e("getString(...)", string);
        String formatted = u7.b_2.j(string, getViewModel().getUserProfile().getNickname());
        getBinding().titleText.setText(formatted);

        C_2.e(M.m(this), null, null, new UserPostsObserver(this, null), 3);
        C_2.e(M.m(this), null, null, new UserProfileObserver(this, null), 3);

        UserProfileViewModel viewModel = getViewModel();
        C_2.e(Q_2.a(viewModel), null, null, new UserProfileLoader(viewModel, null), 3);

        getViewModel().loadPosts();
        // Until this runs, back presses get the default handling instead of returning from
        // single-column mode.
        getOnBackPressedDispatcher().a(this.backCallback);
    }

    // Toggles between the three-column grid with the profile header and the single-column list without it.
    public final void switchLayout(int position) {
        PostAdapter postsInfoAdapter = this.postsInfoAdapter;
        if (postsInfoAdapter == null) {
            j_2.k("postsInfoAdapter");
            throw null;
        }

        GridLayoutManager gridLayoutManager;
        g_2 concatAdapter;
        UserProfileInfoAdapter userProfileInfoAdapter;

        // layoutMode 0 is the grid. Leaving it sets 1 span and removes the header; the else branch
        // restores 3 spans and the header.
        if (postsInfoAdapter.layoutMode == 0) {
            this.isPostsMode = false;
            gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager == null) {
                j_2.k("gridLayoutManager");
                throw null;
            }
            gridLayoutManager.A1(1);

            concatAdapter = this.concatAdapter;
            if (concatAdapter == null) {
                j_2.k("concatAdapter");
                throw null;
            }
            userProfileInfoAdapter = this.userProfileInfoAdapter;
            if (userProfileInfoAdapter == null) {
                j_2.k("userProfileInfoAdapter");
                throw null;
            }
            concatAdapter.w(userProfileInfoAdapter);
        } else {
            this.isPostsMode = true;
            gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager == null) {
                j_2.k("gridLayoutManager");
                throw null;
            }
            gridLayoutManager.A1(3);

            concatAdapter = this.concatAdapter;
            if (concatAdapter == null) {
                j_2.k("concatAdapter");
                throw null;
            }
            userProfileInfoAdapter = this.userProfileInfoAdapter;
            if (userProfileInfoAdapter == null) {
                j_2.k("userProfileInfoAdapter");
                throw null;
            }
            // The header is re-inserted at index 0 so it stays above the posts, in the same order
            // as the concat adapter was built.
            concatAdapter.d.a(0, (RecyclerView.f_2) userProfileInfoAdapter);
        }

        PostAdapter adapter2 = this.postsInfoAdapter;
        if (adapter2 == null) {
            j_2.k("postsInfoAdapter");
            throw null;
        }
        // The post adapter's own mode is flipped only after the span count and header have been
        // changed.
        adapter2.toggleLayoutMode();
        PostAdapter adapter3 = this.postsInfoAdapter;
        if (adapter3 == null) {
            j_2.k("postsInfoAdapter");
            throw null;
        }
        adapter3.a.d(0, adapter3.f(), null);

        // position comes from onRatingClick or from previousMode on back, so the list stays at the
        // item the switch started from.
        getBinding().recyclerView.h0(position);
    }

    @Override
    public final void onProfileClick(UserProfile profile) {
        j_2.f("profile", profile);
    }

    @Override
    public final Y0.b_2.a_2 getTouchHandler() {
        return new Y0.b_2.a_2(this);
    }

    @Override
    public final void onUserNameClick(String identifier) {
        j_2.f("identifier", identifier);
        UserProfileViewModel viewModel = getViewModel();
        C_2.e(Q_2.a(viewModel), null, null, new RemoveRateContinuation(viewModel, identifier, null), 3);
    }

    @Override
    public final void openPostFragment(Post post) {
        j_2.f("post", post);
        BaseBottomSheetFragment fragment = new PostReportFragment(post.getIdentifier());
        z_2 supportFragmentManager = getSupportFragmentManager();
        j_2.e("getSupportFragmentManager(...)", supportFragmentManager);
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

    @Override
    public final void onPostOpened(Post post) {
        j_2.f("post", post);
    }

    @Override
    public final void onPostLike(Post post) {
        BaseBottomSheetFragment dialog = new PostMoreBottomSheetDialog(post, this);
        z_2 supportFragmentManager = getSupportFragmentManager();
        j_2.e("getSupportFragmentManager(...)", supportFragmentManager);
        dialog.showWithTimestamp(supportFragmentManager);
    }

    @Override
    public final void onCommentClick(int position, String identifier) {
        j_2.f("identifier", identifier);
        UserProfileViewModel viewModel = getViewModel();
        C_2.e(Q_2.a(viewModel), null, null, new RatePostContinuation(viewModel, position, identifier, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        K_2 darkModeDetector = K_2.r;
        o_2.a(this, new L_2(0, 0, 1, darkModeDetector));
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            EdgeToEdgeHelper.applyToWindow(getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        RelativeLayout root = getBinding().root;
        j_2.e("getRoot(...)", root);
        WindowInsetsHelper.applyInsets(this, root, true, 8);

        UserProfile userProfile;
        // From API 33 the profile is read through ProfileBundles.readProfile. Older versions use
        // the untyped getParcelable with the same "user_profile" key that Starter writes.
        if (sdkInt >= 33) {
            Bundle extras = getIntent().getExtras();
            userProfile = extras != null ? (UserProfile) ProfileBundles.readProfile(extras) : null;
        } else {
            Bundle extras = getIntent().getExtras();
            userProfile = extras != null ? extras.getParcelable("user_profile") : null;
        }

        // With no profile in the extras, the profile is fetched by user_id, and the header stays
        // unfilled further down.
        if (userProfile == null) {
            int userId = IntentExtras.getIntExtra(this, "user_id");
            UserProfileViewModel viewModel = getViewModel();
            C_2.e(Q_2.a(viewModel), null, null, new GetUserProfileFromIdContinuation(viewModel, userId, null), 3);
        } else {
            UserProfileViewModel viewModel = getViewModel();
            // The profile and both flows, keyed by userId, are set before the loader and loadPosts
            // run, since those run right after.
            viewModel.profile = userProfile;
            viewModel.postsFlow = viewModel.postRepository.getPostsFlow(userProfile.getUserId());
            viewModel.userProfileFlow = viewModel.userRepository.getUserProfileFlow(userProfile.getUserId());

            C_2.e(Q_2.a(viewModel), null, null, new UserProfileLoader(viewModel, null), 3);
            viewModel.loadPosts();

            setupProfile();
        }

        this.userProfileInfoAdapter = new UserProfileInfoAdapter(this);
        // The header only gets data now if a profile is already known, which is the extras path.
        if (getViewModel().profile != null) {
            UserProfileInfoAdapter adapter = this.userProfileInfoAdapter;
            if (adapter == null) {
                j_2.k("userProfileInfoAdapter");
                throw null;
            }
            adapter.userProfile = getViewModel().getUserProfile();
            adapter.i();
        }

        GridLayoutManager gridLayout = new GridLayoutManager();
        this.gridLayoutManager = gridLayout;
        // The span lookup is attached before the layout manager is given to the RecyclerView.
        gridLayout.K = new UserProfileSpanLookup(this);

        new LinearLayoutManager(1);
        // The current user's id from the datastore is handed to PostAdapter, not the id of the
        // viewed profile.
        int userIdValue = UserInfoDatastore.UserInfoKeys.getUserUserId();

        PostAdapter postsAdapter = new PostAdapter(this, userIdValue);
        this.postsInfoAdapter = postsAdapter;

        UserProfileInfoAdapter userProfileAdapter = this.userProfileInfoAdapter;
        if (userProfileAdapter == null) {
            j_2.k("userProfileInfoAdapter");
            throw null;
        }

        // The order is header first, then posts. switchLayout relies on this when it re-adds the
        // header at index 0.
        this.concatAdapter = new g_2(new RecyclerView.f_2[]{userProfileAdapter, postsAdapter});

        RecyclerView recyclerView = getBinding().recyclerView;
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            j_2.k("gridLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(gridLayoutManager);

        g_2 concatAdapter = this.concatAdapter;
        if (concatAdapter == null) {
            j_2.k("concatAdapter");
            throw null;
        }
        recyclerView.setAdapter(concatAdapter);

        ViewBindingFactory2 factory = new ViewBindingFactory2(this, 2);
        recyclerView.j(new EndlessScrollListener(factory));

        C_2.e(M.m(this), null, null, new UserProfileStateObserver(this, null), 3);
    }

    @Override
    public final void showOwnerDialog(UserProfile owner) {
        j_2.f("owner", owner);
        BaseDialog dialog = new PostRatersFragment(owner, new BindingFactory(this, 0));
        z_2 supportFragmentManager = getSupportFragmentManager();
        j_2.e("getSupportFragmentManager(...)", supportFragmentManager);
        dialog.show(supportFragmentManager);
    }

    @Override
    public final void onPostEdit(Post post) {
        j_2.f("post", post);
        PostDetailActivity.Starter.start(this, post.getIdentifier());
    }

    @Override
    public final void onPostDelete(Post post) {
        // The rater list is opened only when the post has raters. It uses list_type 5 and the post
        // identifier, like UserListActivity.Starter.
        if (!post.getRaters().isEmpty()) {
            String identifier = post.getIdentifier();
            j_2.f("identifier", identifier);
            Intent intent = new Intent(this, UserListActivity.class);
            intent.putExtra("list_type", 5);
            intent.putExtra("identifier", identifier);
            startActivity(intent);
        }
    }

    @Override
    public final void onPostRetry(Post post) {
        j_2.f("post", post);
        getViewModel().follow();
    }

    @Override
    public final void onPostAction(Post post) {
        j_2.f("post", post);
        UserProfileViewModel viewModel = getViewModel();
        C_2.e(Q_2.a(viewModel), null, null, new UnFollowContinuation(viewModel, null), 3);
    }

    public static final class Starter {
        /**
         * user_id is always -1 here because the profile itself is passed. context must be an
         * Activity: it is cast in order to call overridePendingTransition(0, 0), and any other
         * Context throws ClassCastException.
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
}
