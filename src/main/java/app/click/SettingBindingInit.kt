// Logout job of SettingActivity, launched by SettingBindingFactory once the logout is confirmed: empties the stores as the screen's own logout does.
package app.click

import com.torletor.memorial.ui.view.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SettingBindingInit(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appSettingDatastore.logUserOut()
        activity.openPhoneLogin()
    }
}
