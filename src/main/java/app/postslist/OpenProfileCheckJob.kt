/*
 * Decides whether a chosen profile belongs to the signed-in user. It reads the stored username
 * once and compares it with the profile's username. A different user's profile is put into the
 * view model state; a match instead sets the flag for opening the user's own profile.
 */
package app.postslist

import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class OpenProfileCheckJob(
    private val viewModel: PostsListViewModel,
    private val profile: UserProfile
) {

    suspend fun execute() {

        // first() suspends until the datastore emits, takes that one value and stops collecting,
        // so only the current username is compared.
        val currentUsername =
            viewModel.userInfoDatastore
                .username.first()

        if (currentUsername != profile.username) {

            viewModel.stateFlow.update {
                it.copy(
                    userProfile = profile
                )
            }

        } else {

            viewModel.stateFlow.update {
                it.copy(
                    openOwnProfile = true
                )
            }

        }
    }
}
