// Logout item job of SettingActivity (ShareAndEditClickListener kind 0): empties the stores, then opens the phone login.
package app.click

import com.torletor.memorial.ui.view.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SettingClickTask(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appSettingDatastore.logUserOut()
        activity.openPhoneLogin()
    }
}
