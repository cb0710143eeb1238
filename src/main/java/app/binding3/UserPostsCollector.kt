/*
 * Pushes each emitted post list into the activity's posts adapter. Once any posts exist, it also
 * hides the loading spinner and the empty-media layout.
 */
package app.binding3

import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.FlowCollector
import app.view.hide

class UserPostsCollector(private val activity: UserProfileActivity) : FlowCollector<List<Post>> {

    override suspend fun emit(value: List<Post>) {
        if (value.isNotEmpty()) {
            activity.binding.loadingProgress.hide()
            activity.binding.noMediaLayout.hide()
        }
        activity.postsInfoAdapter.submitPosts(value)
    }
}
