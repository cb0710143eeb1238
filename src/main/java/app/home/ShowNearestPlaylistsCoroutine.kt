// Draws the nearest playlists on the home map when the home state publishes them (see PlaylistMarkersUpdate).
package app.home

import com.torletor.memorial.domain.model.NearestPlaylist
import com.torletor.memorial.ui.view.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ShowNearestPlaylistsCoroutine(
    private val activity: HomeActivity,
    private val playlists: List<NearestPlaylist>
) {
    suspend operator fun invoke() = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (PlaylistMarkersUpdate(null, activity, playlists) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
