// UI state of the home screen, published by HomeViewModel and drawn by ObserveHomeStateCoroutine.
package app.home

import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.data.remote.dto.NearestPostGroup
import com.torletor.memorial.domain.model.Nearest
import com.torletor.memorial.domain.model.NearestPlaylist
import com.torletor.memorial.domain.model.NearestPost
import com.torletor.memorial.domain.model.Post

/**
 * The var fields can be reassigned on the published instance without a copy, so a consumer can
 * null an event it has handled. The val fields change only through copy. Every field defaults to
 * null, so HomeState() carries no data and no event until the view model fills it.
 */
data class HomeState(
    var toastResId: Int? = null,
    var toastMessage: String? = null,
    val nearest: Nearest? = null,
    var nearestPostGroups: List<NearestPostGroup>? = null,
    var nearestPlaylists: List<NearestPlaylist>? = null,
    var nearestPosts: List<NearestPost>? = null,
    var postToOpen: Post? = null,
    val loggedIn: Boolean? = null,
    val authError: String? = null,
    var postIdentifierToOpen: String? = null,
    val showImagePicker: Boolean? = null,
    val dialogMessage: String? = null,
    val openPlaylist: Boolean? = null,
    val playlistIdentifier: String? = null,
    val playlistMusics: List<DeviceMusic>? = null,
)
