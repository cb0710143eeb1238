// Callbacks of the post-detail screen: kind 1 loads more comments (fetching the post again requests the next
// comments page); kind 0 is the owner dialog's callback, for which this screen has nothing left to do.
package postdetail

import androidx.lifecycle.viewModelScope
import app.postdetail.fetchPostCoroutine
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import kotlinx.coroutines.launch

class PostDetailAction(private val activity: PostDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val viewModel = activity.viewModel
        // fetchPostCoroutine stops asking once currentPage reaches totalPages.
        val post = viewModel.post ?: return
        // The list's scroll listener asks again on every scroll near the end; one fetch at a time.
        if (viewModel.stateFlow.value.isLoading) return
        viewModel.viewModelScope.launch { viewModel.fetchPostCoroutine(post.identifier) }
    }
}
