// Renders GiftPointsViewModel's state in GiftPointsFragment: receiver header, progress, error toast; a finished gift closes the dialog.
package app.gift

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GiftPointsCollector(
    private val fragment: GiftPointsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The cast throws ClassCastException if the fragment holds a view model of another type.
        val viewModel = fragment.viewModel.value as GiftPointsViewModel
        // Each emitted state redraws the whole sheet from scratch.
        viewModel.uiState.collect { state ->
            val binding = fragment.binding
            // A null receiver leaves the header as it was last drawn.
            state.receiver?.let {
                binding.nicknameText.text = it.nickname
                // For username "ann" the text reads "@ann".
                binding.usernameText.text = "@" + it.username
                Glide.with(fragment).load(it.profilePicture).into(binding.avatarImage)
            }
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // The button is disabled for as long as loading is true, so no second gift can be
            // clicked while a request runs.
            binding.exchangeButton.isEnabled = !state.isLoading
            // messageId is used as a string resource id for the toast text.
            state.messageId?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
            // Only an explicit true closes the sheet; null or false leave it open.
            if (state.gifted == true) {
                fragment.dismiss()
            }
        }
    }
}
