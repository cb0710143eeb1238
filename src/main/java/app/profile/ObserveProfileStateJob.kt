package app.profile

import com.torletor.memorial.ui.view.profile.ProfileActivity

class ObserveProfileStateJob(
    private val activity: ProfileActivity
) {

    suspend fun execute() {

        // Runs until cancelled, and every state emission is rendered by ProfileStateCollector.
        activity.viewModel.uiState.stateFlow
            .collect(
                ProfileStateCollector(activity)
            )
    }
}
