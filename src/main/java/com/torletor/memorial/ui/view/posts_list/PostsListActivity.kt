/*
 * Shows a vertical list of posts chosen by a user and a post identifier from the intent. onCreate
 * starts loading them through the view model, builds the adapter and list, then launches two
 * lifecycle-bound coroutines that observe state and posts. The activity serves as both the
 * adapter's PostActionListener and the bottom sheet's PostMoreListener. Callbacks that only show
 * UI open a dialog, fragment or activity directly, while callbacks that change data launch a job
 * with the view model in viewModelScope.
 */
package com.torletor.memorial.ui.view.posts_list

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding2.InjectableActivity
import app.click.ClickDispatcher
import app.dialog.MessageDialog
import app.feed.PostActionListener
import app.feed.PostAdapter
import app.postslist.DeletePostAction
import app.postslist.FollowUserJob
import app.postslist.GetPostsDetailJob
import app.postslist.ObservePostsJob
import app.postslist.ObserveStateJob
import app.postslist.OpenProfileCheckJob
import app.postslist.PostsListViewModel
import app.postslist.RatePostJob
import app.postslist.RemoveRateJob
import app.postslist.UnFollowJob
import app.playlist.ui.UnitSupplier
import app.report.PostReportFragment
import app.ui.IntentExtras
import app.ui.binding.PhotoItemBinding
import app.ui.fragments.BindingFactory
import post_more.PostMoreBottomSheetDialog
import post_more.PostMoreListener
import app.raters.PostRatersFragment
import com.torletor.memorial.R
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import com.ablanco.zoomy.Zoomy
import kotlinx.coroutines.launch

class PostsListActivity : InjectableActivity(5),
    PostActionListener,
    PostMoreListener {

    val viewModel: PostsListViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE means no locking; the first read is the setContentView call in
     * onCreate, on the main thread.
     */
    val binding: PhotoItemBinding by lazy(LazyThreadSafetyMode.NONE) { BindingFactory(this, 7).invoke() as PhotoItemBinding }
    /**
     * Posts list view adapter
     */
    lateinit var mAdapter: PostAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // The "identifiers" extra is passed as the user and "target_identifier" as the post id to
        // the loading job.
        val user = IntentExtras.getNonNullStringExtra(this, "identifiers")
        val postId = IntentExtras.getNonNullStringExtra(this, "target_identifier")
        // Launched in viewModelScope, so the load is not restarted or cancelled by a configuration
        // change.
        viewModel.viewModelScope.launch {
            GetPostsDetailJob(viewModel,user,postId)()
        }
        binding.photoImage.setOnClickListener(ClickDispatcher(this, 14));
        // The adapter gets the current user's id from the datastore; viewMode is set right after
        // construction.
        mAdapter = PostAdapter(this, UserInfoDatastore.UserInfoKeys.getUserUserId()).apply {
            viewMode = 1
        }
        val list = binding.photoList
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // State and posts are collected in separate coroutines, so a suspended collector does not
        // hold up the other.
        lifecycleScope.launch {
            ObserveStateJob(this@PostsListActivity)()
        }
        lifecycleScope.launch {
            ObservePostsJob(this@PostsListActivity)()
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0

    }
    override fun
            /**
             * Returns a new builder on each call.
             */
            getTouchHandler():Zoomy.Builder {
        return Zoomy.Builder(this)
    }



    /**
     * Opens the report sheet for this post's identifier.
     */
    override fun onReport(post: Post) {
        val postReportFragment = PostReportFragment(post.identifier)
        postReportFragment.showWithTimestamp(supportFragmentManager)
    }

    /**
     * Opens PostRatersFragment for the given profile.
     */
    override fun onShowOwner(owner: UserProfile) {
        val postRatersFragment = PostRatersFragment(owner, UnitSupplier(0))
        postRatersFragment.show(supportFragmentManager)
    }

    override fun onDelete(post: Post) {
        // The delete is not run here; the dialog is handed a DeletePostAction bound to this post.
        val messageDialog = MessageDialog(R.string.delete_confirmation,DeletePostAction(this,post))
        messageDialog.show(supportFragmentManager)
    }

    override fun onPostDelete(post: Post) {
        // With no raters nothing happens; otherwise UserListActivity opens with list type 5 and
        // the post identifier.
        if (!post.raters.isEmpty()) {
            val postId = post.identifier
            val intent = Intent(this, UserListActivity::class.java)
            intent.putExtra("list_type", 5)
            intent.putExtra("identifier", postId)
            startActivity(intent)
        }
    }

    override fun onPostEdit(post: Post) {
        val postId = post.identifier
        // Opens the detail screen for this post's identifier.
        PostDetailActivity.Starter.start(this, postId)
    }

    override fun onRatingClick(rating: Int){

    }

    override fun onPostLike(post: Post) {
        // The bottom sheet reports its choices back to this activity through PostMoreListener.
        val bottomSheet = PostMoreBottomSheetDialog(post,this)
        bottomSheet.showWithTimestamp(supportFragmentManager)
    }

    override fun onPositionClick(position: Int){
        viewModel.viewModelScope.launch {
            // The same job type is used with a list position here and with the owner's user id in
            // onFollow.
            FollowUserJob(viewModel, position)()
        }
    }

    override fun onCommentClick(position: Int,identifier: String){
        viewModel.viewModelScope.launch {
            // Passes both the list position and the identifier to the rating job.
            RatePostJob(viewModel, position,identifier)()
        }
    }

    override fun onProfileClick(profile: UserProfile){
        viewModel.viewModelScope.launch {
            // This callback and onUserNameClick run their jobs with execute() rather than by
            // invoking them.
            OpenProfileCheckJob(viewModel,profile).execute()
        }
    }

    override fun onUserNameClick(identifier: String){
        viewModel.viewModelScope.launch {
            // Removes a rating by identifier only; no position is passed.
            RemoveRateJob(viewModel,identifier).execute()
        }
    }

    override fun onFollow(post: Post){
        // Follows the post's owner, not the post.
        val userId = post.owner.userId
        viewModel.viewModelScope.launch {
            FollowUserJob(viewModel, userId)()
        }
    }

    override fun onUnfollow(post: Post){
        // Unfollows the post owner's user id.
        val userId = post.owner.userId
        viewModel.viewModelScope.launch {
            UnFollowJob(viewModel, userId).execute()
        }
    }

}
