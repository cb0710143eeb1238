// Load-more callback of the post-detail comment list: fetches the post again, which requests the next comments page.
package app.postdetail

import androidx.lifecycle.viewModelScope
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import kotlinx.coroutines.launch

class PostDetailAction(private val activity: PostDetailActivity, kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // fetchPostCoroutine stops asking once currentPage reaches totalPages.
        val post = viewModel.post ?: return
        viewModel.viewModelScope.launch { viewModel.fetchPostCoroutine(post.identifier) }
    }
}
