/*
 * Reads the username stored in the fragment's datastore, suspending until its first value arrives.
 */
package app.playlist.ui

import kotlinx.coroutines.flow.first

class UsernameLoader(private val fragment: PlaylistDetailFragment) {

    suspend fun load(): String? {
        return fragment.userInfoDatastore.getUsername().first()
    }
}
