package app.home

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.remote.dto.NearestPostGroup
import com.torletor.memorial.domain.model.NearestPlaylist
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.location.tracking.NetworkMonitor
import app.network.api.AccountApi
import app.network.api.PlaylistApi2
import app.network.api.PostApi2
import app.network.api.UserProfileApi
import app.network.api.UserRelationApi

class HomeViewModel(
    val authRepository: AccountApi,
    val postRepository: PostApi2,
    val playlistRepository: PlaylistApi2,
    val userRepository: UserRelationApi,
    val userInfoDatastore: UserInfoDatastore,
    val appSettingDatastore: AppSettingDatastore,
    val networkHelper: NetworkMonitor,
    val profileRepository: UserProfileApi,
) : ViewModel() {
    /**
     * Collectors in this package write this flow directly, so it stays public. The UI should read
     * the read-only uiStateFlow instead.
     */
    val uiState = MutableStateFlow(
        HomeState()
    )
    val uiStateFlow = uiState.asStateFlow()
    val posts = mutableListOf<NearestPostGroup>()
    val playlists = mutableListOf<NearestPlaylist>()
    var lastFetchedAt = -1L
    /**
     * Stays -1 until GalleryPostCollector gets a success, so -1 means "not loaded" and not a
     * count.
     */
    var galleryPostsLeft = -1
    var pendingError = ""
    var lastLocation: Location? = null
    var isLoading = true

    /**
     * Runs once per ViewModel instance, not once per screen display.
     */
    init {
        viewModelScope.launch {
            appSettingDatastore.updateAppOpensCount()
        }
    }

    fun authorize() {
        viewModelScope.launch {
            authRepository.authorizeUser().collect(AuthorizeCollector(this@HomeViewModel))
        }
    }

    fun getNearest(location: Location?) {
        // A null location or no connectivity skips the request silently and leaves uiState
        // unchanged.
        if (location == null) return
        if (!networkHelper.hasInternet()) return
        // Collection is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            postRepository.getNearest(location.latitude, location.longitude)
                .collect(
                    NearestCollector(this@HomeViewModel)
                )
        }
    }

}
