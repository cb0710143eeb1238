package app.zalmevex

import android.view.View

class ZalmeVexObserver(private val fragment: ZalmeVexFragment) {
    suspend fun observe() {
        fragment.viewModel.zalmeVexFlow.collect { posts ->

            if (posts.isNotEmpty()) {
                fragment.binding.noPostTxt.visibility = View.GONE
                fragment.binding.loadingProgress.visibility = View.GONE
                fragment.binding.shouldEnableLocation.visibility = View.GONE
            }

            fragment.postsInfoAdapter.submitPosts(posts)
        }
    }
}
