/*
 * Collects the view model's post flow and hands each list to the fragment's adapter. Whenever the
 * list has posts, it first hides the empty-state text, loading spinner and location prompt.
 */
package app.zalmevex

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ZalmeVexObserver(private val fragment: ZalmeVexFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.zalmeVexFlow.collect { posts ->

            if (posts.isNotEmpty()) {
                fragment.binding.noPostTxt.visibility = View.GONE
                fragment.binding.loadingProgress.visibility = View.GONE
                fragment.binding.shouldEnableLocation.visibility = View.GONE
            }

            // An empty list is still submitted and clears the adapter, while the placeholders keep
            // whatever visibility the state observer gave them.
            fragment.postsInfoAdapter.submitPosts(posts)
        }
    }
}
