package com.torletor.memorial.ui.view.post_detail;

import runtime.Lazy;
import runtime.LazyMode;

import scopes.OwnerScopes;

import intrinsics.ClassReferences;
import intrinsics.FunctionBase;
import intrinsics.Intrinsics;

import app.dispatch2.CoroutineLauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activitykit.ActivityHandler;
import adapters.CommentAdapter;
import app.adapter.RaterSummaryAdapter;
import bindingkit.BindingProvider;
import app.crash.BundleExtras;
import confirm.ConfirmAction;
import coroutinecontext.EmptyContext;
import databinding.PostDetailBinding;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import functions.Producer;
import lazyutil.LazyKt;
import app.raltefen.LifecycleScopes;
import lifecycle.ViewModelLazy;
import app.postdetail.FetchPostCoroutine;
import app.postdetail.FollowUserCoroutine;
import app.postdetail.PostCommentsCollector;
import postdetail.PostDetailAction;
import app.postdetail.PostDetailCollector;
import postdetail.PostDetailViewModel;
import app.postdetail.ProfilePictureCollector;
import app.postdetail.SetPostIdentifierContinuation;
import app.postdetail.StateCollector;
import app.postdetail.UnFollowContinuation;
import app.report.PostReportFragment;
import screenkit.ClickRouter;
import app.click.MixedClickListener;
import app.click.NavigationClickListener;
import screenkit.ScreenActivity;
import app.click.ShareAndEditClickListener;
import app.ui.fragments.BaseBottomSheetFragment;
import sheets.CommentClickAction;
import app.ui.EndlessScrollListener;
import app.ui.IntentExtras;
import app.ui.ViewUtilsKt;

import backpress.BackPressHandler;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;

import raters.PostRatersFragment;

import flow.Flow;

import java.util.List;

import postactions.PostActionListener;

public final class PostDetailActivity extends ScreenActivity implements PostActionListener {
    /**
     * KEY_IDENTIFIER is written by Starter.start and read in onCreate. KEY_POST_OBJ is read in
     * onCreate and also serves as the parameter name in null checks.
     */
    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_POST_OBJ = "post";

    public final ViewModelLazy viewModel;
    public final Object binding;
    public final BackPressHandler backCallback;

    public CommentAdapter commentsAdapter;
    public RaterSummaryAdapter ratersAdapter;
    public UserInfoDatastore userInfoDatastore;

    public PostDetailActivity() {
        super(6);
        final class FactoryProducer extends FunctionBase implements Producer {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends FunctionBase implements Producer {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends FunctionBase implements Producer {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(ClassReferences.get(PostDetailViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        // Built without locking on the first getBinding() call, so it must only be read on the
        // main thread.
        this.binding = LazyKt.lazy(LazyMode.NONE, new BindingProvider(this, 8));
        this.backCallback = new BackPressCallback();
    }

    public final PostDetailBinding getBinding() {
        return (PostDetailBinding) ((Lazy) binding).getValue();
    }

    public final PostDetailViewModel getViewModel() {
        return (PostDetailViewModel) viewModel.getValue();
    }

    public static final class Starter {
        public Starter() {
        }

        /**
         * Only the identifier is put in the extras, never a post object, so screens opened this
         * way rely on the identifier alone. A null context or identifier throws before anything
         * starts.
         */
        public static void start(Context context, String identifier) {
            Intrinsics.checkNotNullParameter("context", context);
            Intrinsics.checkNotNullParameter("identifier", identifier);

            Bundle bundle = new Bundle();
            bundle.putString(PostDetailActivity.KEY_IDENTIFIER, identifier);
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        getBinding().avatarImage.setOnClickListener(new MixedClickListener(this, 14));
        getBinding().badgeIcon.setOnClickListener(new ShareAndEditClickListener(this, 15));
        getBinding().divider.setOnClickListener(new NavigationClickListener(this, 14));
        getBinding().cardView.setOnClickListener(new ClickRouter(this, 18));

        PostDetailViewModel viewModel = getViewModel();
        // Reading myUsername here creates the view model on first access, before the intent extras
        // are examined.
        commentsAdapter = new CommentAdapter(
                viewModel.myUsername, new CommentClickAction(this, 4), new ActivityHandler(this, 5));

        RecyclerView recyclerView = getBinding().recyclerView;
        // The comments list is vertical (1), and the raters row below is horizontal (0).
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(commentsAdapter != null ? commentsAdapter : null);
        recyclerView.j(new EndlessScrollListener(new PostDetailAction(this, 1)));

        ratersAdapter = new RaterSummaryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);

        RecyclerView raterList = getBinding().commentList;
        raterList.setLayoutManager(layoutManager);
        raterList.setAdapter(ratersAdapter != null ? ratersAdapter : null);

        // Null when the activity was started without this key.
        String identifier = IntentExtras.getStringExtra(this, KEY_IDENTIFIER);

        Bundle extras;
        Post postData = null;

        // API 33 deprecates the untyped Bundle.getParcelable. Newer releases go through
        // BundleExtras, older ones keep the untyped call, and both read the same extras.
        if (Build.VERSION.SDK_INT >= 33) {
            extras = getIntent().getExtras();
            if (extras != null) {
                postData = (Post) BundleExtras.getPost(extras);
            }
        } else {
            extras = getIntent().getExtras();
            if (extras != null) {
                postData = (Post) extras.getParcelable(KEY_POST_OBJ);
            }
        }

        if (identifier != null || postData != null) {
            PostDetailViewModel initViewModel = getViewModel();
            Intrinsics.checkNotNull(identifier);

            SetPostIdentifierContinuation setPostContinuation = new SetPostIdentifierContinuation(
                    initViewModel, identifier, null);
            // The post flow and comments flow are assigned to the view model before the collectors
            // below are launched.
            Flow directFlow = (Flow) CoroutineLauncher.sharedFlow(EmptyContext.INSTANCE, setPostContinuation);

            Intrinsics.checkNotNullParameter("<set-?>", directFlow);
            initViewModel.postFlow = directFlow;

            Flow<List<Comment>> commentsFlow = initViewModel.postRepository.getCommentsFlow(identifier);

            Intrinsics.checkNotNullParameter("<set-?>", commentsFlow);
            initViewModel.commentsFlow = commentsFlow;

            // Runs in the view model's scope, so a rotation does not cancel it. It is also started
            // again on every onCreate.
            CoroutineLauncher.launch(
                    LifecycleScopes.getViewModelScope(initViewModel),
                    null, null, new FetchPostCoroutine(initViewModel, identifier, null), 3);
        } else {
            // With neither extra, a toast from a string resource is shown and the activity
            // finishes. finish() does not end onCreate, so the collectors and back callback below
            // are still set up.
            String fallbackMessage = getString(2131951764);
            Intrinsics.checkNotNullExpressionValue("getString(...)", fallbackMessage);
            ViewUtilsKt.showToastMessage(this, fallbackMessage);
            finish();
        }

        // These collectors run in the activity's lifecycle scope and stop when this instance is
        // destroyed.
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new StateCollector(this, null), 3);
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new PostDetailCollector(this, null), 3);
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new PostCommentsCollector(this, null), 3);
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new ProfilePictureCollector(this, null), 3);
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    @Override
    public final void onReport(Post post) {
        Intrinsics.checkNotNullParameter(KEY_POST_OBJ, post);
        // The report sheet receives only the post's identifier.
        BaseBottomSheetFragment dialog = new PostReportFragment(post.getIdentifier());
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", fm);
        dialog.show(fm);
    }

    @Override
    public final void onFollow(Post post) {
        Intrinsics.checkNotNullParameter(KEY_POST_OBJ, post);
        // Follow and unfollow pass the owner's numeric user id and run in the view model's scope,
        // so a rotation does not cancel them.
        int userId = post.getOwner().getUserId();
        CoroutineLauncher.launch(
                LifecycleScopes.getViewModelScope(getViewModel()),
                null, null, new FollowUserCoroutine(getViewModel(), userId, null), 3);
    }

    @Override
    public final void onUnfollow(Post post) {
        Intrinsics.checkNotNullParameter(KEY_POST_OBJ, post);
        int userId = post.getOwner().getUserId();
        CoroutineLauncher.launch(
                LifecycleScopes.getViewModelScope(getViewModel()),
                null, null, new UnFollowContinuation(getViewModel(), userId, null), 3);
    }

    @Override
    public final void onDelete(Post p0) {
        Intrinsics.checkNotNullParameter(KEY_POST_OBJ, p0);
        // Nothing is removed here. Only a message dialog is shown, with a ConfirmAction bound to
        // this activity.
        BaseDialog dialog = new MessageDialog(
                2131951779,
                new ConfirmAction(this, 11));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", fm);
        dialog.show(fm);
    }

    @Override
    public final void onShowOwner(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter("owner", userProfile);
        BaseDialog dialog = new PostRatersFragment(
                userProfile, new PostDetailAction(this, 0));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", fm);
        dialog.show(fm);
    }

    /**
     * Enabled from construction; a back press only finishes the activity.
     */
    private final class BackPressCallback extends BackPressHandler {
        BackPressCallback() {
            super(true);
        }

        @Override
        public void handleBackPressed() {
            finish();
        }
    }
}
