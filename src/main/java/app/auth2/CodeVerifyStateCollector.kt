/*
 * Drives CodeVerifyActivity's screen from a flow: invoking the object collects the view model's
 * profileState and passes each VerifyCodeState to a StateEmitter. The emitter shows or hides the
 * progress bar and shows any message as a toast. It also acts on the one-shot register, start-app
 * and resend flags, clearing each on authState's current value so that a later emission does not
 * repeat it.
 */
package app.auth2

import android.content.Intent
import android.view.View
import app.ui.showToastMessage
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The continuation argument is accepted but ignored; only the activity is kept.
 */
class CodeVerifyStateCollector(
    private val _activity: CodeVerifyActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()


    private class StateEmitter(private val target: CodeVerifyActivity) : FlowCollector<VerifyCodeState> {
        // The register, start-app and resend checks are independent ifs run in that order. One
        // emission carrying both shouldRegister and startApp therefore starts both activities and
        // calls finish twice.
        override suspend fun emit(value: VerifyCodeState) {
            val state = value
            val activity = target
            with(activity.binding.progressBar) {
                visibility = if (state.isLoading) View.VISIBLE else View.GONE
                state.message?.let {
                    showToastMessage(activity, it)
                    activity.viewModel.authState.value.message = null
                }

                if (state.shouldRegister != null) {
                    activity.viewModel.authState.value.shouldRegister = null
                    val intent = Intent(activity, SetUserInfoActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                if (state.startApp != null) {
                    activity.viewModel.authState.value.startApp = null
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }

                if (state.resendCode != null) {
                    activity.viewModel.authState.value.resendCode = null
                    // Resetting timerExpired before posting countdownTask restarts the countdown
                    // on the activity's handler.
                    activity.timerExpired = false
                    activity.handler.post(activity.countdownTask)
                }
            }
        }
    }

    suspend fun collect() {
        val viewModel = _activity.viewModel
        viewModel.profileState.collect(StateEmitter(_activity))
    }
}
