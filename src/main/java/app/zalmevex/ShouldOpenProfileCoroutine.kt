/*
 * Picks which profile screen to open for a tapped user. It reads the first stored username and
 * compares it with the profile's. A different user's profile is stored in the UI state, while a
 * match sets openMyProfile.
 */
package app.zalmevex

import app.util.CoroutineUtils
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShouldOpenProfileCoroutine(
    private val viewModel: ZalmeVexViewModel,
    private val profile: UserProfile,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()


    suspend fun run() {
        val currentUserName = CoroutineUtils.first(viewModel.userInfoDatastore.getUsername())

        // The comparison is plain string equality. For example, a stored name and a profile name
        // that differ only by letter case count as another user.
        if(currentUserName != profile.username) {
            viewModel.uiState.update { it.copy(profile = profile) }
        }

        else
            viewModel.uiState.update { it.copy(openMyProfile = true) }
    }
}
