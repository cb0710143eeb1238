/*
 * Holds the shown profile, the post paging counters and a MutableStateFlow of UI state for the
 * profile screen. follow and loadPosts launch coroutines in viewModelScope, and their responses
 * are written back into this state by collectors. userProfile, profilePosts and userProfileFlow
 * are lateinit and must be set before anything reads them.
 */
package app.binding3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.PostApi2
import app.network.api.UserRelationApi
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserProfileViewModel(
    val userRepository: UserRelationApi,
    val postRepository: PostApi2,
) : ViewModel() {

    lateinit var userProfile: UserProfile

    /** The shown profile, under the names the header click handlers read. */
    val profile: UserProfile
        get() = userProfile
    val user: UserProfile
        get() = userProfile

    /**
     * currentPage counts pages already requested, starting at 0; loadPosts stops once it equals
     * totalPages.
     */
    var currentPage = 0
    var canLoadMore = true
    var totalPages = 1

    lateinit var profilePosts: Flow<List<Post>>

    lateinit var userProfileFlow: Flow<UserProfile>

    val state = MutableStateFlow(UserProfileState())

    val stateFlow: StateFlow<UserProfileState> = state.asStateFlow()


    fun follow() {
        viewModelScope.launch {
            userRepository.followUser(userProfile.userId).collect(FollowErrorCollector(this@UserProfileViewModel))
        }
    }

    /** Next posts page, under the name the scroll callback (ViewBindingFactory2 kind 2) calls. */
    fun refresh() = loadPosts()

    fun loadPosts() {
        if (canLoadMore && currentPage != totalPages) {
            viewModelScope.launch {
                // Locking before the request keeps a repeated scroll callback from starting a
                // duplicate load until PostsPageCollector unlocks it.
                canLoadMore = false
                // For currentPage 0 this gives true; it is null only when currentPage is below 0.
                val loadMore = if (currentPage + 1 > 0) true else null
                state.update { it.copy(isLoading = true, loadMore = loadMore) }
                // ++currentPage sends the next page number, so 0 becomes 1 on the first request.
                // The collector then overwrites it with the server's currentPage.
                userRepository.getUserPosts(
                    userProfile.userId,
                    ++currentPage,
                    userProfile.posts
                ).collect(PostsPageCollector(this@UserProfileViewModel))
            }
        }
    }
}
