// Confirm callback of the posts-list delete dialog: deletes the post through DeletePostJob.
package app.postslist

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.posts_list.PostsListActivity
import kotlinx.coroutines.launch

class DeletePostAction(private val activity: PostsListActivity, private val post: Post) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // Runs in viewModelScope so the request is not cancelled with the activity.
        viewModel.viewModelScope.launch {
            DeletePostJob(viewModel, post.identifier, post.lat, post.lng)()
        }
    }
}
