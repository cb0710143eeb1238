/*
 * Collects the view model's posts flow and passes each emitted list to the fragment's adapter,
 * hiding the empty-state text and loading spinner once a non-empty list arrives.
 */
package app.explore.followingspost

import com.torletor.memorial.domain.model.Post
import app.view.hide
import kotlinx.coroutines.flow.FlowCollector

class ObserveFollowingsPostsCoroutine(private val fragment: FollowingsPostFragment) {

    class PostsListCollector(private val fragment: FollowingsPostFragment): FlowCollector<List<Post>> {
        override suspend fun emit(postsList: List<Post>) {
            // An empty list leaves the placeholder and spinner as they are, but it is still
            // submitted to the adapter.
            if(postsList.isNotEmpty()) {
                fragment.binding.noPostTxt.hide()
                fragment.binding.loadingProgress.hide()
            }

            fragment.postsInfoAdapter.submitPosts(postsList)
        }
    }

    suspend fun run() {
        fragment.viewModel.postsFlow.collect(PostsListCollector(fragment))
    }
}
