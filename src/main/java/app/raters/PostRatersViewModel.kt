// View model of PostRatersFragment: pages the raters of a post (GET post/{id}/raters through PostApi2) into one list.
package app.raters

import androidx.lifecycle.ViewModel
import app.network.api.PostApi2
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.PostRater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PostRatersViewModel(val postApi: PostApi2) : ViewModel() {

    /** Every rater received so far, pages appended in order. */
    val raters = MutableStateFlow<List<PostRater>>(emptyList())

    /** True while a page request runs. */
    val loading = MutableStateFlow(false)

    /** The last failure, cleared by the dialog once shown. */
    val error = MutableStateFlow<RequestError?>(null)

    /** Last page received (0 before the first). */
    var page = 0
    var isLastPage = false

    /** Requests the page after the last one received; does nothing while a request runs or none is left. */
    suspend fun loadNextPage(id: String) {
        if (loading.value || isLastPage) return
        loading.value = true
        postApi.getPostRatersList(id, page + 1).collect { response: Response<PaginatedContent<PostRater>> ->
            when (response) {
                is Success -> {
                    val content = response.value
                    page = content.currentPage
                    isLastPage = content.currentPage >= content.totalPages || content.data.isEmpty()
                    raters.update { it + content.data }
                }
                is Failure -> error.value = response.error
            }
        }
        loading.value = false
    }
}
