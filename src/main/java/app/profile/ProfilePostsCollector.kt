/*
 * Shows a new posts list on the profile screen. The progress bar is hidden either way.
 * contentLayout is shown only for an empty list.
 */
package app.profile

import app.view.hide
import app.view.show
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class ProfilePostsCollector(
    private val activity: ProfileActivity
) : FlowCollector<List<Post>> {

    override suspend fun emit(
        value: List<Post>
    ) {

        if (value.isNotEmpty()) {
            activity.binding.progressBar.hide()
            activity.binding.contentLayout.hide()
        } else {
            activity.binding.contentLayout.show()
            activity.binding.progressBar.hide()
        }

        // The list is submitted in both branches, including when it is empty.
        activity.postsInfoAdapter.submitPosts(value)
    }
}
