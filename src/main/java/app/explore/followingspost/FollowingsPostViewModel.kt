// View model of the "Followings" feed (FollowingsPostFragment): pages GET explore/followings into Room and follows, rates and opens posts' owners.
package app.explore.followingspost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.tracking.LocationTracker
import app.network.api.PostApi2
import app.network.api.SearchApi
import app.network.api.UserRelationApi
import app.explore.followingspost.loadLatestPosts as loadPostsPage
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowingsPostViewModel(
    val repository: SearchApi,
    val postRepository: PostApi2,
    val userRepository: UserRelationApi,
    val userInfoDatastore: UserInfoDatastore,
    val locationHelper: LocationTracker,
    val appSettingDatastore: AppSettingDatastore,
) : ViewModel() {

    val _state = MutableStateFlow(FollowingsPostState())
    val uiState: StateFlow<FollowingsPostState> = _state.asStateFlow()

    val postsFlow: Flow<List<Post>> = postRepository.getFollowingsPostsFlow()

    var currentPage = 0
    var isEmptyResult = false

    /** Set again after each page response, so the next page may be requested. */
    var hasMoreLoaded = true

    /**
     * Starts a page request unless one is still running: [intent] 2 (the fragment's onResume) reloads from page 1,
     * 3 (first show, scroll) asks for the page after [currentPage] until the last page has come.
     */
    fun loadLatestPosts(intent: Int) {
        val page = if (intent == 2) 1 else currentPage + 1
        if (!hasMoreLoaded || (page > 1 && isEmptyResult)) return
        hasMoreLoaded = false
        viewModelScope.launch { loadPostsPage(page) }
    }

    suspend fun unFollow(userId: Int) {
        userRepository.unFollowUser(userId).collect {
            if (it is Failure) {
                _state.update { state -> state.copy(message = it.error.message, messageId = it.error.messageId) }
            }
        }
    }

    /** Another user's profile is opened through the state; my own profile through openMyProfile. */
    suspend fun shouldOpenProfile(profile: UserProfile) {
        val currentUserName = userInfoDatastore.getUsername().first()
        if (currentUserName != profile.username) {
            _state.update { it.copy(profile = profile) }
        } else {
            _state.update { it.copy(openMyProfile = true) }
        }
    }

    /** Removes my rating of the post (DELETE post rate), as the "Around me" feed does. */
    suspend fun selectPost(identifier: String) {
        postRepository.deletePostRate(identifier).collect {
            if (it is Failure) {
                _state.update { state -> state.copy(message = it.error.message, messageId = it.error.messageId) }
            }
        }
    }

    companion object {
        /** Page request under the name the scroll callback (binding3.ViewBindingFactory kind 6) calls. */
        @JvmStatic
        fun loadPosts(viewModel: FollowingsPostViewModel, intent: Int) = viewModel.loadLatestPosts(intent)

        @JvmStatic
        fun setPage(viewModel: FollowingsPostViewModel, page: Int) {
            viewModel.currentPage = page
        }
    }
}
