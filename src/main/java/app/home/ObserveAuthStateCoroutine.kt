/*
 * Watches the stored logged-in flag and redirects to phone verification each time it is false. A
 * null flag counts as false.
 */
package app.home

import android.content.Intent
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ObserveAuthStateCoroutine(private val activity: HomeActivity) {
      suspend operator fun invoke() {
            activity.preferences.isLoggedIn.map { it ?: false }.collect(AuthStateCollector(activity))
        }

    class AuthStateCollector(private val activity: HomeActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                activity.stopService(activity.snapServiceIntent)
                val phoneVerifyIntent = Intent(activity, PhoneVerifyActivity::class.java)
                // NEW_TASK with CLEAR_TASK starts PhoneVerifyActivity in a fresh task and drops
                // this activity and its back stack, so Back cannot return to home.
                phoneVerifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(phoneVerifyIntent)
            }
        }
    }
}
