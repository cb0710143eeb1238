package app.ui.contacts

import android.view.View
import com.torletor.memorial.ui.view.contacts.ContactActivity

suspend fun ContactActivity.observeState() {
    viewModel.uiState.collect {
        if (it.isLoading) {
            binding.loadingAnimation.playAnimation()
        } else {
            binding.loadingAnimation.pauseAnimation()
        }

        if (it.emptyMessage != null) {
            binding.emptyView.visibility = View.VISIBLE

            // Cleared in place after the empty view is shown. Assigning a field does not make the
            // flow emit.
            viewModel.state.value.emptyMessage = null
        }
    }
}
