package app.profile

import app.view.ViewVisibility
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class ProfilePostsCollector(
    private val activity: ProfileActivity
) : FlowCollector<List<Post>> {

    override suspend fun emit(
        value: List<Post>
    ) {

        // Visibility depends only on whether the list is empty. An empty list shows emptyView.
        if (value.isNotEmpty()) {
            ViewVisibility.hide(activity.binding.contentView)
            ViewVisibility.hide(activity.binding.emptyView)
        } else {
            ViewVisibility.show(activity.binding.emptyView)
            ViewVisibility.hide(activity.binding.contentView)
        }

        // Runs on every emission, including an empty list, so the adapter always matches the
        // latest list.
        activity.postsInfoAdapter.submitPosts(value)
    }
}
