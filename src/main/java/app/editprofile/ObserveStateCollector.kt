/*
 * Binds EditProfileActivity's views to the view model's state flow. Invoking the collector gathers
 * state only while the activity lifecycle is at least CREATED and passes each value to
 * StateEmitter. StateEmitter shows toasts, toggles the progress bar, fills the form, updates the
 * username availability icons and finishes the activity once a save reports finished. One-shot
 * fields are nulled on the current state object after use, so later copies made by state.update do
 * not carry them again.
 */
package app.editprofile

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.view.show
import app.ui.showToastMessage
import app.util.CoroutineUtils
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity
import com.torletor.memorial.util.CustomGlideModule
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveStateCollector(private val activity: EditProfileActivity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()


    private class StateEmitter(private val activity: EditProfileActivity) : FlowCollector<ProfileUiState> {
        override suspend fun emit(value: ProfileUiState) {
            val message = value.message
            if (message != null) {
                activity.showToastMessage(message)
                // one-shot values are cleared in place once handled
                activity.viewModel.state.value.message = null
                activity.viewModel.state.value.messageId = null
            }
            activity.binding.progressBar.isVisible = value.loading
            val user = value.user
            if (user != null) {
                activity.viewModel.username = user.username
                CustomGlideModule.load(user.profilePicture, activity.binding.avatarImage)
                activity.binding.phoneInput.setText(user.phoneNumber)
                activity.binding.nicknameInput.setText(user.nickname)
                activity.binding.usernameInput.setText(user.username)
                activity.binding.ghostCheckBox.isChecked = user.isGhost
                // Clearing user stops later emissions from refilling the inputs and overwriting
                // what the user has typed since.
                activity.viewModel.state.value.user = null
            }
            val available = value.available
            if (available != null) {
                val target = with(CoroutineUtils) { activity.binding.usernameInput.getTrimmedText() }
                // Only a result for the name still in the input changes the icons; for example, a
                // check for "ann" that finishes after the user typed "anna" is dropped, but it is
                // still cleared below. UsernameCheckContinuation sets username together with
                // available.
                if (value.username!! == target) {
                   if(available){
                       activity.viewModel.editable = true
                       activity.binding.pendingIcon.isInvisible = true
                       activity.binding.unavailableIcon.isInvisible = true
                       activity.binding.availableIcon.show()
                   }else{
                       activity.binding.pendingIcon.isInvisible = true
                       activity.binding.unavailableIcon.show()
                       activity.binding.availableIcon.isInvisible =  true
                   }
                }
                activity.viewModel.state.value.available = null
                activity.viewModel.state.value.username = null
            }
            // saveProfile sets finished when the save succeeds, which closes the screen.
            if(value.finished != null ){
                activity.finish()
            }
        }
    }

    suspend operator fun invoke() {
        activity.viewModel.stateFlow.flowWithLifecycle(
            lifecycle = activity.lifecycle,
            minActiveState = Lifecycle.State.CREATED,
        ).collect(StateEmitter(activity))
    }
}
