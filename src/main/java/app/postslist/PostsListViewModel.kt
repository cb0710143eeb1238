/*
 * Holds the posts list screen's state and repositories for the jobs in this package. Jobs write
 * the mutable state flow, the activity reads the read-only one, and the post list comes straight
 * from the post repository's flow.
 */
package app.postslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.tracking.LocationTracker
import app.network.api.PostApi2
import app.network.api.UserRelationApi
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PostsListViewModel(
    val postRepository: PostApi2,
    val userRepository: UserRelationApi,
    @Suppress("unused") locationHelper: LocationTracker,
    val userInfoDatastore: UserInfoDatastore,
    @Suppress("unused") appSettingDatastore: AppSettingDatastore
) : ViewModel() {
    val stateFlow = MutableStateFlow(PostsListState())
    val state = stateFlow.asStateFlow()

    val postsFlow = postRepository.postListFlow

    /**
     * On creation, the stored post list table is emptied in the view model's scope.
     */
    init {
        viewModelScope.launch {
            postRepository.clearPostListTable()
        }
    }
}
