package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity

class ObserveUserProfileJob(
    private val activity: ProfileActivity
) {

    suspend fun execute() {
        // Each emitted User replaces the header data.
        activity.viewModel.userFlow.collect(UserProfileCollector(activity))
    }
}
