/*
 * Feeds every post list emitted by the view model into the activity's adapter.
 */
package app.postslist

import app.view.hide
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.posts_list.PostsListActivity
import kotlinx.coroutines.flow.FlowCollector

class ObservePostsJob(private val activity: PostsListActivity) {
    suspend operator fun invoke() {
        activity.viewModel.postsFlow.collect(PostsListEmitter(activity))
    }

    private class PostsListEmitter(
        private val activity: PostsListActivity
    ) : FlowCollector<List<Post>> {
        override suspend fun emit(value: List<Post>) {
            // Only a non-empty list scrolls back to the top and hides the loading overlay; an
            // empty list is still passed to the adapter.
            if (value.isNotEmpty()) {
                activity.binding.photoList.scrollToPosition(0)
                activity.binding.overlayLayout.hide()
            }
            activity.mAdapter.submitPosts(value)
        }
    }
}
