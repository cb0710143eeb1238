package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity

class ObserveProfilePostsJob(
    private val activity: ProfileActivity
) {

    suspend fun execute() {

        // Collecting suspends while postsFlow stays active, and each list goes to
        // ProfilePostsCollector.
        activity.viewModel
            .postsFlow
            .collect(
                ProfilePostsCollector(activity)
            )
    }
}
