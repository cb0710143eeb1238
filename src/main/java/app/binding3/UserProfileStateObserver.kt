package app.binding3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity

/**
 * Collection is cancelled when the activity stops and restarts each time it reaches STARTED.
 */
suspend fun UserProfileActivity.userProfileStateObserver() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { userProfileStateLauncher() }
}
