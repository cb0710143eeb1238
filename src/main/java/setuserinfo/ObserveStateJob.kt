/*
 * Renders each SetUserInfoState into SetUserInfoActivity's views while the activity is started.
 * run collects the view model's uiState through StateRenderer. StateRenderer shows a pending error
 * toast, toggles the loading view and updates the username availability icons. It also opens the
 * home screen once navigate is set. One-shot fields are cleared by writing into the current state
 * object instead of emitting a new one, so a clear does not trigger another render by itself.
 */
package setuserinfo

import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.ui.showToast
import app.util.CoroutineUtils.Companion.getTrimmedText
import app.view.show

class ObserveStateJob(
    private val activity: SetUserInfoActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val viewModel = activity.viewModel
        // Collection runs while the activity is at least STARTED; it stops on stop and starts again,
        // with the current state, on the next start.
        viewModel.uiState
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collect(StateRenderer(activity))
    }

    class StateRenderer(private val activity: SetUserInfoActivity) :
        FlowCollector<SetUserInfoState> {
        override suspend fun emit(value: SetUserInfoState) {
            val state = value
            state.run {
                val errorMessageId = errorMessageId
                if (errorMessageId != null) {
                    activity.showToast(errorMessageId)
                    // Clearing the id in place stops a later emission, such as a change to
                    // loading, from showing the same toast again.
                    activity.viewModel.mutableState.value.errorMessageId = null
                }

                activity.binding.loadingView.isGone = !loading

                val usernameAvailable = usernameAvailable
                if (usernameAvailable != null) {
                    // The check job sets checkedUsername together with usernameAvailable, so the
                    // !! relies on the two being set as a pair.
                    val checkedUsername = checkedUsername!!
                    // Only react if the field still holds the username that was checked
                    if (activity.binding.usernameField.getTrimmedText() == checkedUsername) {

                        if (usernameAvailable) {
                            activity.binding.usernameCheckingProgress.visibility = View.INVISIBLE
                            activity.binding.usernameTakenIcon.visibility = View.INVISIBLE
                            activity.binding.usernameErrorText.visibility = View.INVISIBLE
                            activity.binding.usernameAvailableIcon.show()
                        } else {
                            activity.binding.usernameCheckingProgress.visibility = View.INVISIBLE
                            activity.binding.usernameTakenIcon.show()
                            activity.binding.usernameAvailableIcon.visibility = View.INVISIBLE
                        }
                    }
                    // Both fields are cleared even when the field text no longer matches, so a
                    // stale result is dropped rather than applied later.
                    activity.viewModel.mutableState.value.usernameAvailable = null
                    activity.viewModel.mutableState.value.checkedUsername = null
                }

                // Any non-null navigate, including the Unit stored after a successful
                // registration, moves to the home screen and finishes this activity.
                if (navigate != null) {
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
