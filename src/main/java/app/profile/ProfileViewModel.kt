/*
 * Holds the profile screen's state and drives paged post loading and the rating actions. loadPosts
 * requests the page after currentPage and hands each response to LoadPostsCollector, which writes
 * the page counters, the loading flag and the state back into this class. The rating calls send
 * their responses to collectors that only record failures.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.PostApi2
import app.network.api.UserProfileApi
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ProfileViewModel(
    internal val profileRepository: UserProfileApi,
    internal val postRepository: PostApi2,
    private val userInfoDatastore: UserInfoDatastore,
) : ViewModel() {

    /**
     * It is internal and mutable so that the collectors can update it, while the UI reads uiState.
     */
    internal val state = MutableStateFlow(ProfileState())
    val uiState = state.asStateFlow()

    // Reads the stored user id once, blocking, before building the posts flow
    val postsFlow: Flow<List<Post>> = kotlin.run {
        val userId = runBlocking {
            userInfoDatastore.getUserId().first().toInt()
        }
        postRepository.getPostsFlow(userId)
    }

    val userFlow: Flow<User?> = userInfoDatastore.getUser()

    // False while a page request is in flight
    internal var loading = true

    internal var currentPage: Int = 0
    internal var totalPages: Int = 1

    fun loadPosts() {
        // A request is skipped while one is running or once the last page is loaded. For example,
        // at currentPage 2 of 3 this fetches page 3, after which currentPage equals totalPages and
        // further calls do nothing.
        if (loading && currentPage != totalPages) {
            viewModelScope.launch {
                loading = false
                val nextPage = currentPage + 1
                // This is null rather than false for the first page, so page 1 (reached from
                // currentPage 0) sets loadingMore to null.
                val isLoadingMore = if (nextPage > 1) true else null
                state.update { x -> x.copy(loading = true, loadingMore = isLoadingMore) }

                profileRepository.fetchPosts(nextPage).collect(

                    LoadPostsCollector(this@ProfileViewModel)
                )
            }
        }
    }

    fun clearError() {
        state.update { x ->
            x.copy(errorMessageId = null, errorMessage = null)
        }
    }

    fun rateThePost(rating: Int, review: String) {
        viewModelScope.launch {
            postRepository.ratePost(rating, review)
                .collect(RatePostCollector(this@ProfileViewModel))
        }
    }

    fun removeRate(rateId: String) {
        viewModelScope.launch {
            postRepository.deletePostRate(rateId)
                .collect(RemoveRateCollector(this@ProfileViewModel))
        }
    }
}
