/*
 * Shows a bottom sheet of actions for one post and forwards the chosen action to a
 * PostMoreListener. On creation it injects its dependencies and reads the username and nickname
 * from UserInfoDatastore. On view creation it compares the post owner's username with that
 * username to choose which buttons to show. The owner gets delete and edit in place of report and
 * save. Others get follow or unfollow, and ghost posts hide both. Delete, follow, unfollow, save
 * and report call the listener and then dismiss the sheet.
 */
package post_more

import app.ui.binding.GridBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Post
import app.click.NavigationClickListener
import app.click.ShareAndEditClickListener
import app.ui.fragments.BaseBottomSheetFragment
import app.view.hide
import app.view.show
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PostMoreBottomSheetDialog(
    @JvmField val post: Post,
    @JvmField val listener: PostMoreListener
) : BaseBottomSheetFragment() {

    /**
     * Inflated on first access and reused by onCreateView and onViewCreated; the NONE mode does no
     * locking, so the binding is meant to be accessed from one thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { GridBinding.inflate(layoutInflater) }

    @Inject
    lateinit var userInfoDatastore: UserInfoDatastore

    private var username: String = ""
    @JvmField var nickName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.postsheet.PostMoreBottomSheetInjector).injectBottomSheet(this)

        // This must run after the injection above, because reading the lateinit userInfoDatastore
        // earlier throws UninitializedPropertyAccessException; runBlocking waits for the first
        // value of each flow.
        username = runBlocking {
            userInfoDatastore.username.first()
        }
        nickName = runBlocking {
            userInfoDatastore.nickName.first()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (post.owner.username != username) {
            if (post.owner.isFollowed) {
                binding.unfollowButton.show()
                binding.followButton.hide()
            } else {
                binding.followButton.show()
                binding.unfollowButton.hide()
            }

            // Ghost posts hide both follow buttons, which overrides the choice made just above.
            if (post.isGhost) {
                binding.followButton.visibility = View.GONE
                binding.unfollowButton.visibility = View.GONE
            }
        } else {
            binding.deleteButton.show()
            binding.editButton.show()
            binding.reportButton.hide()
            binding.saveButton.hide()
        }

        // Every action notifies the listener first, then dismisses the sheet.
        // Share and edit are handled by the sheet itself; both dismiss it afterwards.
        binding.shareButton.setOnClickListener(ShareAndEditClickListener(this, 8))

        binding.editButton.setOnClickListener(NavigationClickListener(this, 5))
        binding.deleteButton.setOnClickListener {
            listener.onDelete(post)
            dismiss()
        }

        binding.followButton.setOnClickListener {
            listener.onFollow(post)
            dismiss()
        }
        binding.unfollowButton.setOnClickListener {
            listener.onUnfollow(post)
            dismiss()
        }

        binding.saveButton.setOnClickListener {
            // The flag is flipped on the shared Post before the listener is called, so the
            // listener sees the new value; for example, a saved post becomes unsaved and
            // unsavePost is called.
            post.isSaved = !post.isSaved

            if (!post.isSaved) {
                listener.unsavePost(post)
            } else {
                listener.savePost(post)
            }
            dismiss()
        }

        binding.reportButton.setOnClickListener {
            listener.onReport(post)
            dismiss()
        }
    }
}
