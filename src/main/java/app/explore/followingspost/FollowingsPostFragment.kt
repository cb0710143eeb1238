/*
 * Shows the posts of followed users in one RecyclerView that switches between a spanned grid and a
 * linear list, sharing a single PostAdapter across both. onViewCreated builds both layout managers
 * and the adapter, attaches paging, starts two observers on the view's lifecycle scope and
 * requests the first load. onResume asks for a reload once the adapter exists. As the adapter's
 * and the more-sheet's listener, the fragment sends follow, rate, delete and profile actions into
 * view-model coroutines, and opens activities or dialogs for the rest.
 */
package app.explore.followingspost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.zalmevex.HiltBaseFragment as BaseFragment
import com.torletor.memorial.R
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import com.torletor.memorial.util.customView.spanned_grid_layout.SpannedGridLayoutManager
import app.ui.binding.RecyclerSearchLayoutBinding
import app.dialog.MessageDialog
import app.feed.PostActionListener
import app.feed.PostAdapter
import app.ui.fragments.BaseBottomSheetFragment
import grid.postSpanSize
import kotlinx.coroutines.launch
import app.ui.EndlessScrollListener as PaginationScrollListener
import app.playlist.ui.PlaylistMusicSwitch
import post_more.PostMoreListener as PostMoreActionListener
import post_more.PostMoreBottomSheetDialog
import app.rating.RatingBackCallback
import app.report.PostReportFragment

@Suppress("TooManyFunctions")
class FollowingsPostFragment : BaseFragment(1), PostActionListener,
    PostMoreActionListener {

    val viewModel: FollowingsPostViewModel by viewModels()
    /**
     * Built once per fragment instance on first access, so the same binding and RecyclerView
     * return if the view is recreated; NONE skips locking, so touch it only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerSearchLayoutBinding.inflate(layoutInflater) }

    /**
     * Both managers are kept so a mode switch swaps instances instead of rebuilding them.
     */
    private lateinit var gridLayoutManager: SpannedGridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Mirrors which manager is attached; it starts true because the grid is attached first, and
     * only switchLayoutAndScroll changes it.
     */
    var isGridMode = true
    lateinit var postsInfoAdapter: PostAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The adapter is lateinit and set only in onViewCreated; without this check, a resume
        // before the view exists would throw UninitializedPropertyAccessException.
        if (::postsInfoAdapter.isInitialized) {
            viewModel.loadLatestPosts(2)
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(requireContext())
        gridLayoutManager = SpannedGridLayoutManager()
        // Each position's span comes from postSpanSize, and requestLayout applies the new lookup.
        gridLayoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup(::postSpanSize)
        gridLayoutManager.requestLayout()
        postsInfoAdapter = PostAdapter(this, UserInfoDatastore.UserInfoKeys.getUserUserId())
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = postsInfoAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The lazy binding can keep this RecyclerView across view recreations, so old listeners
        // are cleared to avoid firing a load several times per scroll.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(PaginationScrollListener {
            viewModel.loadLatestPosts(3)
        })
        // The observers are launched separately so the second does not wait for the first to
        // return; both are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveFollowingsPostsCoroutine(this@FollowingsPostFragment).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveStateCoroutine(this@FollowingsPostFragment).run()
        }

        // Loads only when the adapter holds no items.
        if (postsInfoAdapter.itemCount == 0) {
            viewModel.loadLatestPosts(3)
        }

        // Tied to viewLifecycleOwner, so the back callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, RatingBackCallback(
                this, 2
            )
        )
    }

    override fun onShowOwner(owner: UserProfile) {
        app.raters.PostRatersFragment(owner, app.playlist.ui.UnitSupplier(1)).show(childFragmentManager)
    }

    override fun onPostEdit(post: Post) {
        PostDetailActivity.Starter.start(requireContext(), post.identifier)
    }

    override fun onPostDelete(post: Post) {
        if (post.raters.isNotEmpty()) {
            UserListActivity.Starter.start(requireContext(), post.identifier)
        }
    }

    override fun onFollow(post: Post) {
        // viewModelScope lets the request finish even if the view goes away; failures arrive
        // through the view state.
        viewModel.viewModelScope.launch { viewModel.follow(post.owner.userId) }
    }

    override fun onUnfollow(post: Post) {
        viewModel.viewModelScope.launch { viewModel.unFollow(post.owner.userId) }
    }

    override fun onProfileClick(profile: UserProfile) {
        viewModel.viewModelScope.launch {
            viewModel.shouldOpenProfile(profile)
        }
    }

    override fun getTouchHandler(): com.ablanco.zoomy.Zoomy.Builder {
        return com.ablanco.zoomy.Zoomy.Builder(requireActivity())
    }

    override fun onPositionClick(userId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.follow(userId)
        }
    }

    override fun onReport(post: Post) {
        PostReportFragment(post.identifier).showWithTimestamp(childFragmentManager)
    }

    override fun onUserNameClick(identifier: String) {
        viewModel.viewModelScope.launch {
            viewModel.selectPost(identifier)
        }
    }

    override fun onRatingClick(currentPosition: Int) {
        switchLayoutAndScroll(currentPosition)
    }

    /**
     * The adapter's current mode picks the manager: viewMode 0 attaches the linear list and any
     * other value attaches the grid. The adapter is then toggled, and the list scrolls back to the
     * tapped item. For example, a tap at position 7 in mode 0 gives a linear list scrolled to 7.
     */
    fun switchLayoutAndScroll(startPosition: Int) {
        if (postsInfoAdapter.viewMode == 0) {
            isGridMode = false
            binding.recyclerView.layoutManager = linearLayoutManager
        } else {
            isGridMode = true
            binding.recyclerView.layoutManager = gridLayoutManager
        }
        postsInfoAdapter.toggleViewMode()
        binding.recyclerView.scrollToPosition(startPosition)
    }

    override fun onDelete(post: Post) {
        // The delete runs only from the dialog's confirm callback.
        MessageDialog(R.string.report_message) {
            showPostDialogAction(post)
        }.show(childFragmentManager)
    }

    override fun onPostLike(post: Post) {
        // The sheet reports its choice back through this fragment's PostMoreActionListener
        // methods.
        PostMoreBottomSheetDialog(post, this).showWithTimestamp(childFragmentManager)
    }

    override fun onCommentClick(position: Int, identifier: String) {
        viewModel.viewModelScope.launch {
            viewModel.ratePost(position, identifier)
        }
    }

    /** Confirmed delete of one of my posts from the feed. */
    private fun showPostDialogAction(post: Post) {
        viewModel.viewModelScope.launch { viewModel.deletePost(post.identifier, post.lat, post.lng) }
    }
}
