/*
 * Shows a user's profile as one RecyclerView. A ConcatAdapter joins a ProfileInfoAdapter header
 * and a PostAdapter of posts, laid out by a GridLayoutManager. That manager switches between three
 * columns with the header and one column without it. onCreate builds the list, starts
 * lifecycle-scope jobs that observe ProfileViewModel and launches the profile fetch and the first
 * post load. Post taps and bottom-sheet choices arrive through the listener methods. gridMode, set
 * by applyPostsLayout, decides whether back closes the screen or calls applyPostsLayout again.
 */
package com.torletor.memorial.ui.view.profile;

import kotlin.Lazy;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import app.adapter.ProfileInfoAdapter;
import app.click.GeneratedActivityBase;
import app.binding2.ViewBindingFactory;
import app.ui.binding.ProgressListBinding;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.feed.PostActionListener;
import app.feed.PostAdapter;
import app.ui.fragments.BaseBottomSheetFragment;
import app.ui.fragments.BindingFactory;
import app.profile.GetUserProfileJob;
import app.profile.ObserveProfilePostsJob;
import app.profile.ObserveProfileStateJob;
import app.profile.ObserveUserProfileJob;
import profile.PostMenuCallback;
import profile.PostsSpanSizeLookup;
import app.profile.ProfileViewModel;
import app.profile.RatePostAction;
import app.profile.RemoveRateAction;
import app.ui.EndlessScrollListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedCallback;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import post_more.PostMoreBottomSheetDialog;
import post_more.PostMoreListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;


public final class ProfileActivity extends GeneratedActivityBase implements PostActionListener, PostMoreListener
{
    public static final int $stable;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore, so the same
     * ProfileViewModel instance comes back for as long as that store holds it.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * A Kotlin lazy in NONE mode with no locking; the binding is built on the first getBinding
     * call, which is the setContentView call in onCreate.
     */
    public final Object binding$delegate;
    /**
     * These four fields are assigned only in onCreate, so applyPostsLayout, the back callback and
     * the click handlers rely on onCreate having run first.
     */
    public GridLayoutManager gridLayoutManager;
    public ConcatAdapter concatAdapter;
    public PostAdapter postsInfoAdapter;
    public ProfileInfoAdapter profileInfoAdapter;
    /**
     * Starts true to match the three-span manager and the header that onCreate sets up;
     * applyPostsLayout keeps it in step with the span count.
     */
    public boolean gridMode;
    public final OnBackPressedCallback backPressedCallback;

    static
    {
        $stable = 0;
    }

    public ProfileActivity()
    {
        super(7);
        // Producers for the view-model delegate
        final class FactoryProducer extends Lambda implements Function0
        {
            public FactoryProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return ProfileActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0
        {
            public StoreProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return ProfileActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0
        {
            public ExtrasProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return ProfileActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        // ViewModelLazy takes the store producer first, then the factory, then the extras; none of
        // the producers runs until getValue is called.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 8));
        this.gridMode = true;
        // Enabled from construction, so once onCreate adds it to the dispatcher every back press
        // reaches handleOnBackPressed.
        this.backPressedCallback = new OnBackPressedCallback(true)
        {
            @Override
            public final void handleOnBackPressed()
            {
                ProfileActivity activity = ProfileActivity.this;
                // Outside grid mode, back switches the layout instead of closing
                if (activity.gridMode)
                {
                    activity.finish();
                }
                else
                {
                    // previousMode holds the position last passed to onPositionClick, so this call
                    // scrolls back to the post that was tapped.
                    activity.applyPostsLayout(activity.postsInfoAdapter.previousMode);
                }
            }
        };
    }

    public final ProgressListBinding getBinding()
    {
        return (ProgressListBinding) ((Lazy) this.binding$delegate).getValue();
    }

    public final ProfileViewModel getViewModel()
    {
        return (ProfileViewModel) this.viewModel$delegate.getValue();
    }

    public final void openUserList(int type)
    {
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra("list_type", type);
        startActivity(intent);
    }

    public final void applyPostsLayout(int targetViewMode)
    {
        // viewMode 0: single column; otherwise three columns with the profile header first
        if (this.postsInfoAdapter.viewMode == 0)
        {
            // The branch reads viewMode before toggleViewMode runs below, so the adapter's mode at
            // call time picks the layout, while targetViewMode only sets the scroll target.
            this.gridMode = false;
            this.gridLayoutManager.setSpanCount(1);
            // Removing the header moves every post's ConcatAdapter position down by the header's
            // item count; addAdapter at index 0 puts the header back in front of the posts.
            this.concatAdapter.removeAdapter(this.profileInfoAdapter);
        }
        else
        {
            this.gridMode = true;
            this.gridLayoutManager.setSpanCount(3);
            this.concatAdapter.addAdapter(0, this.profileInfoAdapter);
        }

        PostAdapter adapter = this.postsInfoAdapter;
        adapter.toggleViewMode();
        // Rebinds every post cell so each is drawn for the new mode; a null payload asks for a
        // full rebind rather than a partial one.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), null);

        // targetViewMode is used as an adapter position in the concatenated list, after the header
        // has been added or removed.
        this.getBinding().itemList.scrollToPosition(targetViewMode);
    }

    @Override
    public final void onProfileClick(UserProfile profile)
    {
    }

    @Override
    public final com.ablanco.zoomy.Zoomy.Builder getTouchHandler()
    {
        return new com.ablanco.zoomy.Zoomy.Builder(this);
    }

    @Override
    public final void onUserNameClick(String identifier)
    {
        ProfileViewModel viewModel = getViewModel();
        // Runs in viewModelScope, so the RemoveRateAction coroutine is tied to the view model
        // rather than to this activity instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveRateAction(viewModel, identifier, null));
    }

    public final void onPostClicked(Post post)
    {
    }

    /**
     * position indexes the PostAdapter's differ list directly, so it must be a valid index into
     * getCurrentList, not a ConcatAdapter position.
     */
    public final void onItemClick(int position)
    {
        // A tap on a grid cell (ClickHandler kind 2 via onRatingClick) opens that post in post detail.
        PostDetailActivity.Starter.start(this, this.postsInfoAdapter.postDiffer.getCurrentList().get(position).getIdentifier());
    }

    @Override
    public final void onPositionClick(int position)
    {
        PostAdapter adapter = this.postsInfoAdapter;
        // Stored before the layout change so the back callback can reuse it: tapping post 7 stores
        // 7 and scrolls to 7, and back then calls applyPostsLayout(7).
        adapter.previousMode = position;
        applyPostsLayout(position);
    }

    public final void showPostMenu(Post post)
    {
        // The dialog gets a PostMenuCallback bound to this post, so its result is handled for that
        // post only.
        BaseDialog dialog = new MessageDialog(2131951779, new PostMenuCallback(this, post));
        FragmentManager fm = getSupportFragmentManager();
        dialog.show(fm);
    }

    @Override
    public final void onPostLike(Post post)
    {
        // The sheet is given this activity as its listener, together with the post, and is shown
        // through the support fragment manager.
        BaseBottomSheetFragment sheet = new PostMoreBottomSheetDialog(post, this);
        FragmentManager fm = getSupportFragmentManager();
        sheet.showWithTimestamp(fm);
    }

    @Override
    public final void onCommentClick(int position, String identifier)
    {
        ProfileViewModel viewModel = getViewModel();
        // Passes both the list position and the post identifier to RatePostAction, launched in the
        // view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatePostAction(viewModel, position, identifier, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The first getBinding read, so the lazy binding is created here, before any view is used.
        setContentView(this.getBinding().rootLayout);
        this.profileInfoAdapter = new ProfileInfoAdapter(this);
        // Three spans to match gridMode starting true; PostsSpanSizeLookup decides how many spans
        // each item takes.
        this.gridLayoutManager = new GridLayoutManager(this, 3);
        this.gridLayoutManager.setSpanSizeLookup(new PostsSpanSizeLookup(this));
        new LinearLayoutManager(this);
        // The current user's id from UserInfoDatastore is handed to PostAdapter along with this
        // activity.
        int currentUserId = UserInfoDatastore.UserInfoKeys.getUserUserId();
        this.postsInfoAdapter = new PostAdapter(this, currentUserId);
        // Header first and posts second, so post positions in the list start after the header's
        // items.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{this.profileInfoAdapter, this.postsInfoAdapter};
        this.concatAdapter = new ConcatAdapter(adapters);
        RecyclerView recyclerView = this.getBinding().itemList;
        recyclerView.setLayoutManager(this.gridLayoutManager);
        recyclerView.setAdapter(this.concatAdapter);
        ViewBindingFactory endlessScrollListener = new ViewBindingFactory(this, 10);
        recyclerView.addOnScrollListener(new EndlessScrollListener((Function0) endlessScrollListener));
        // These three collectors run in lifecycleScope and are cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUserProfileJob(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProfileStateJob(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProfilePostsJob(this, null));
        ProfileViewModel viewModel = getViewModel();
        // The profile fetch runs in viewModelScope, separate from the lifecycle-scope collectors
        // above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserProfileJob(viewModel, null));
        this.getViewModel().loadPosts();
        // Added after postsInfoAdapter exists, since the callback reads its previousMode when grid
        // mode is off.
        this.getOnBackPressedDispatcher().addCallback(this.backPressedCallback);
    }

    public final void onProfileUpdated(UserProfile profile)
    {
    }

    @Override
    public final void onPostEdit(Post post)
    {
        PostDetailActivity.Starter.start(this, post.getIdentifier());
    }

    @Override
    public final void onPostDelete(Post post)
    {
        // Only a post with at least one rater opens the list; list_type 5 and the post identifier
        // are sent to UserListActivity as extras.
        if (!post.getRaters().isEmpty())
        {
            String identifier = post.getIdentifier();
            Intent intent = new Intent(this, UserListActivity.class);
            intent.putExtra("list_type", 5);
            intent.putExtra("identifier", identifier);
            startActivity(intent);
        }
    }

    public final void onPostShared(Post post)
    {
    }

    public final void onPostDeleted(Post post)
    {
    }

    // post_more.PostMoreListener / PostActionListener entry points, served by this screen's own handlers.
    @Override
    public final void onRatingClick(int position) {
        onItemClick(position);
    }

    @Override
    public final void onReport(Post post) {
        onPostClicked(post);
    }

    @Override
    public final void onDelete(Post post) {
        // The sheet's delete choice goes through showPostMenu, so a dialog is shown first.
        showPostMenu(post);
    }

    @Override
    public final void onShowOwner(UserProfile owner) {
        onProfileUpdated(owner);
    }

    @Override
    public final void onFollow(Post post) {
        onPostShared(post);
    }

    @Override
    public final void onUnfollow(Post post) {
        onPostDeleted(post);
    }
}
