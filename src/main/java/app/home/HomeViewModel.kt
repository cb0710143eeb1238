package app.home

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.data.remote.dto.NearestPostGroup
import com.torletor.memorial.domain.model.NearestPlaylist
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.UserProfile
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
    @JvmField
    val uiState = MutableStateFlow(
        HomeState()
    )
    val uiStateFlow = uiState.asStateFlow()
    @JvmField
    val posts = mutableListOf<NearestPostGroup>()
    val playlists = mutableListOf<NearestPlaylist>()
    var lastFetchedAt = -1L
    /**
     * Stays -1 until GalleryPostCollector gets a success, so -1 means "not loaded" and not a
     * count.
     */
    @JvmField
    var galleryPrice = -1
    var pendingError = ""
    var lastLocation: Location? = null
    var isLoading = true
    /** An image shared into the app waits here, under its other name pendingError, for the price check. */
    var sharedImageUri: String
        get() = pendingError
        set(value) { pendingError = value }
    var fromNotification = false
    // null until the first authorize call answers; true once the session is authorized
    val sessionState = MutableStateFlow<Boolean?>(null)

    /** This open's count update; the battery prompt waits for it so the third open reads 3. */
    lateinit var openCounted: kotlinx.coroutines.Job

    /**
     * Runs once per ViewModel instance, not once per screen display.
     */
    init {
        openCounted = viewModelScope.launch {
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

    fun loadNearest(location: Location?) = getNearest(location)

    fun refreshNearest(location: Location?) = getNearest(location)

    val nearestPlaylists get() = playlists

    fun checkAppUpdated() {
        viewModelScope.launch { CheckAppUpdated(this@HomeViewModel)() }
    }

    fun checkCanPostFromGallery() {
        viewModelScope.launch { CheckCanPostFromGallery(this@HomeViewModel)() }
    }

    fun setLastLocation(location: String) {
        viewModelScope.launch { SetLastLocationCoroutine(this@HomeViewModel, location)() }
    }

    /** Opens the nearest-post group at [index] when it lies within 100 m of [location]. */
    fun getMarkerList(index: Int, location: Location) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = NearestPostOrGroupAction(this, location, index, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the profile of a live user shown on the map; [onLoaded] runs only while the screen is resumed. */
    suspend fun getLocationPost(userId: Int, isResumed: Boolean, onLoaded: (UserProfile) -> Unit, onFailed: () -> Unit) {
        userRepository.getUserProfile(userId).collect {
            when (it) {
                is Success -> if (isResumed) onLoaded(it.value)
                is Failure -> onFailed()
            }
        }
    }

    /** Fetches the post named by a deep link or push and publishes it for the screen to open. */
    fun initPostFromSignalR(identifier: String) {
        viewModelScope.launch {
            postRepository.getPostDetail(identifier).collect { response ->
                when (response) {
                    is Success -> uiState.update { it.copy(postToOpen = response.value) }
                    is Failure -> uiState.update { it.copy(toastResId = response.error.messageId, toastMessage = response.error.message) }
                }
            }
        }
    }

    /**
     * Home's audio pick: a playlist is created at [location] (titled after the first picked track)
     * and the picked tracks go with it to the playlist screen (openPlaylist), which uploads them. A
     * failure clears the loading dialog (openPlaylist false) and shows the error.
     */
    suspend fun uploadDeviceMusic(location: Location, musics: List<DeviceMusic>) {
        val title = musics.firstOrNull()?.title ?: ""
        playlistRepository.createPlaylist(title, location.latitude.toFloat(), location.longitude.toFloat()).collect { response ->
            when (response) {
                is Success -> uiState.update {
                    it.copy(openPlaylist = true, playlistIdentifier = response.value.identifier, playlistMusics = musics)
                }
                is Failure -> uiState.update {
                    it.copy(openPlaylist = false, toastResId = response.error.messageId, toastMessage = response.error.message)
                }
            }
        }
    }
}
