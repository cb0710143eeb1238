/*
 * Shows one post in detail, with a vertical comment list, a horizontal rater list and several
 * clickable views, all driven by a PostDetailViewModel kept in this activity's ViewModelStore. The
 * post comes from an "identifier" string extra or a Parcelable Post under "post". onCreate
 * resolves the identifier, stores a post flow and a comments flow on the view model, and launches
 * FetchPostCoroutine; without either extra it shows a toast and finishes. Four lifecycle-scoped
 * collectors then observe the screen's data. The PostMoreListener callbacks open report, delete
 * and owner dialogs or start follow and unfollow requests in the view model scope.
 */
package com.torletor.memorial.ui.view.post_detail;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActionDispatchFunction;
import adapters.CommentAdapter;
import app.adapter.RaterSummaryAdapter;
import app.binding3.ViewBindingFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import databinding.PostDetailBinding;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import app.postdetail.FetchPostCoroutine;
import app.postdetail.FollowUserCoroutine;
import app.postdetail.PostCommentsCollector;
import postdetail.PostDetailAction;
import app.postdetail.PostDetailCollector;
import app.postdetail.PostDetailViewModel;
import app.postdetail.ProfilePictureCollector;
import app.postdetail.SetPostIdentifierContinuation;
import app.postdetail.StateCollector;
import app.postdetail.UnFollowContinuation;
import app.report.PostReportFragment;
import app.click.ClickHandler;
import app.click.MixedClickListener;
import app.click.NavigationClickListener;
import app.click.GeneratedActivityBase;
import app.click.ShareAndEditClickListener;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.fragments.ActionCallback;
import app.ui.EndlessScrollListener;
import app.ui.IntentExtras;
import app.ui.ViewUtilsKt;

import androidx.activity.OnBackPressedCallback;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;

import app.raters.PostRatersFragment;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import post_more.PostMoreListener;

public final class PostDetailActivity extends GeneratedActivityBase implements PostMoreListener {
    /**
     * Intent extra keys; KEY_POST_OBJ is also reused as the parameter name in the null checks of
     * the PostMoreListener callbacks.
     */
    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_POST_OBJ = "post";

    // Read by other classes only to force this class to initialise.
    public static final int DEFAULT_CODE = 0;
    public static final int staticInit = 0;
    public static final int initMarker = 0;

    /**
     * ViewModelLazy over this activity's store, default factory and creation extras, resolved on
     * the first getViewModel.
     */
    private final ViewModelLazy viewModel;
    private final Object binding;
    public final OnBackPressedCallback backCallback;

    /**
     * Both adapters stay null until onCreate assigns them, which happens before any collector is
     * launched.
     */
    public CommentAdapter commentsAdapter;
    public RaterSummaryAdapter ratersAdapter;
    public UserInfoDatastore userInfoDatastore;

    public PostDetailActivity() {
        super(6);
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PostDetailActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PostDetailViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 8));
        this.backCallback = new BackPressCallback();
    }

    public final PostDetailBinding getBinding() {
        return (PostDetailBinding) ((Lazy) binding).getValue();
    }

    public final PostDetailViewModel getViewModel() {
        return (PostDetailViewModel) viewModel.getValue();
    }

    /** The name app.binding.ViewBindingFactory (the delete-post confirm action) reads it by. */
    public final PostDetailViewModel getPostDetailViewModel() {
        return getViewModel();
    }

    public static final class Starter {
        public Starter() {
        }

        /**
         * Both arguments must be non-null, or the Intrinsics checks throw before an intent is
         * built; only the identifier extra is set, never the Post extra that onCreate also
         * accepts.
         */
        public static void start(Context context, String identifier) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identifier, "identifier");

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
        getBinding().cardView.setOnClickListener(new ClickHandler(this, 18));

        PostDetailViewModel viewModel = getViewModel();
        commentsAdapter = new CommentAdapter(
                viewModel.myUsername, new ActionCallback(this, 4), new ActionDispatchFunction(this, 5));

        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentsAdapter != null ? commentsAdapter : null);
        recyclerView.addOnScrollListener(new EndlessScrollListener(new PostDetailAction(this, 1)));

        ratersAdapter = new RaterSummaryAdapter();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so raters
        // are laid out left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);

        RecyclerView raterList = getBinding().commentList;
        raterList.setLayoutManager(layoutManager);
        raterList.setAdapter(ratersAdapter != null ? ratersAdapter : null);

        // May be null here; the branch below then falls back to the Post extra.
        String identifier = IntentExtras.getStringExtra(this, KEY_IDENTIFIER);

        Bundle extras;
        Post postData = null;

        // The typed getParcelable(key, Class) exists only from API 33; older releases use the
        // untyped overload and cast the result.
        if (Build.VERSION.SDK_INT >= 33) {
            extras = getIntent().getExtras();
            if (extras != null) {
                postData = extras.getParcelable(KEY_POST_OBJ, Post.class);
            }
        } else {
            extras = getIntent().getExtras();
            if (extras != null) {
                postData = (Post) extras.getParcelable(KEY_POST_OBJ);
            }
        }

        // When both extras are present, the identifier extra wins and the Post's own identifier is
        // ignored.
        if (identifier != null || postData != null) {
            PostDetailViewModel initViewModel = getViewModel();
            // Opened with only the post object (e.g. after an edit): its identifier is used.
            if (identifier == null) identifier = postData.getIdentifier();
            // Throws a NullPointerException if the Post extra carried a null identifier.
            Intrinsics.checkNotNull(identifier);

            SetPostIdentifierContinuation setPostContinuation = new SetPostIdentifierContinuation(
                    initViewModel, identifier, null);
            Flow directFlow;
            try {
                // runBlocking holds the main thread until SetPostIdentifierContinuation returns
                // its Flow, so postFlow is set before the collectors below are launched; an
                // interruption is rethrown as IllegalStateException.
                directFlow = (Flow) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, setPostContinuation);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }

            Intrinsics.checkNotNullParameter(directFlow, "<set-?>");
            // postFlow and commentsFlow are both assigned before the collectors at the end of
            // onCreate start.
            initViewModel.postFlow = directFlow;

            Flow<List<Comment>> commentsFlow = initViewModel.postRepository.getCommentsFlow(identifier);

            Intrinsics.checkNotNullParameter(commentsFlow, "<set-?>");
            initViewModel.commentsFlow = commentsFlow;

            // Runs in the view model's scope, so the fetch is cancelled when the view model is
            // cleared rather than when the activity is recreated.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(initViewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPostCoroutine(initViewModel, identifier, null));
        } else {
            // Shows a message from a string resource and calls finish(), but onCreate still runs
            // to the end and launches the collectors below.
            String fallbackMessage = getString(2131951764);
            Intrinsics.checkNotNullExpressionValue(fallbackMessage, "getString(...)");
            ViewUtilsKt.showToastMessage(this, fallbackMessage);
            finish();
        }

        // All four collectors run in the lifecycle scope and are cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostCommentsCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfilePictureCollector(this, null));
        // Added without an owner and enabled from construction; its handler only calls finish().
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    @Override
    public final void onReport(Post post) {
        Intrinsics.checkNotNullParameter(post, KEY_POST_OBJ);
        // The report sheet receives only the post's identifier and is shown through
        // showWithTimestamp.
        BaseBottomSheetFragment dialog = new PostReportFragment(post.getIdentifier());
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        dialog.showWithTimestamp(fm);
    }

    @Override
    public final void onFollow(Post post) {
        Intrinsics.checkNotNullParameter(post, KEY_POST_OBJ);
        // The post owner's user id is read here, and the request runs in the view model's scope,
        // not the activity's lifecycle scope.
        int userId = post.getOwner().getUserId();
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(getViewModel()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowUserCoroutine(getViewModel(), userId, null));
    }

    @Override
    public final void onUnfollow(Post post) {
        Intrinsics.checkNotNullParameter(post, KEY_POST_OBJ);
        // Same path as onFollow, using UnFollowContinuation with the owner's user id.
        int userId = post.getOwner().getUserId();
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(getViewModel()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnFollowContinuation(getViewModel(), userId, null));
    }

    @Override
    public final void onDelete(Post p0) {
        Intrinsics.checkNotNullParameter(p0, KEY_POST_OBJ);
        // Only a message resource and a callback bound to this activity go to the dialog; the post
        // argument is null-checked and not passed on.
        BaseDialog dialog = new MessageDialog(
                2131951779,
                (kotlin.jvm.functions.Function0) new app.binding.ViewBindingFactory(this, 11));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        dialog.show(fm);
    }

    @Override
    public final void onShowOwner(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "owner");
        // The owner profile opens a PostRatersFragment whose callback is a PostDetailAction built
        // with 0, while the comment list's scroll listener uses 1.
        BaseDialog dialog = new PostRatersFragment(
                userProfile, new PostDetailAction(this, 0));
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        dialog.show(fm);
    }

    private final class BackPressCallback extends OnBackPressedCallback {
        BackPressCallback() {
            super(true);
        }

        @Override
        public void handleOnBackPressed() {
            finish();
        }
    }
}
