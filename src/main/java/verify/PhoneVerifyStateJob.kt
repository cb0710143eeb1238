// Renders PhoneVerifyViewModel's state on the phone screen and opens the code screen once the code is sent.
package verify

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.phoneverify.PhoneVerifyState
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifyStateJob(
    private val activity: PhoneVerifyActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle collects only while the activity is at least STARTED, cancelling on
        // stop and collecting again on the next start.
        activity.getViewModel().uiState
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collect(StateRenderer(activity))
    }

    class StateRenderer(private val activity: PhoneVerifyActivity) : FlowCollector<PhoneVerifyState> {
        override suspend fun emit(value: PhoneVerifyState) {
            val binding = activity.getBinding()
            if (value.isLoading) binding.progressBar.showProgressBar() else binding.progressBar.hideProgressBar()
            // The next button stays disabled while loading, so a second request cannot start
            // during one.
            binding.nextButton.isEnabled = !value.isLoading
            value.message?.let {
                activity.showToastMessage(it)
                // The message is cleared in the held state value, not by emitting a new one, so
                // rendering that same state again does not repeat the toast.
                activity.getViewModel().mutableState.value.message = null
            }
            value.messageId?.let {
                activity.showToast(it)
                activity.getViewModel().mutableState.value.messageId = null
            }
            if (value.codeSent != null) {
                // codeSent is cleared before the code screen starts, so a later render of the same
                // state does not open it twice.
                activity.getViewModel().mutableState.value.codeSent = null
                activity.startActivity(Intent(activity, CodeVerifyActivity::class.java))
                // Fades replace the default transition into the code screen.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
