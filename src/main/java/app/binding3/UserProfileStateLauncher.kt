/*
 * Renders every view model state onto the activity until the collection is cancelled.
 */
package app.binding3

import com.torletor.memorial.ui.view.user_profile.UserProfileActivity

suspend fun UserProfileActivity.userProfileStateLauncher() {
    viewModel.stateFlow.collect(UserProfileStateCollector(this@userProfileStateLauncher))
}
