// Settings jobs around the account: ContactsAction (ActionHandler kind 0, run before the contacts permission is asked)
// marks the contact page to be opened once access is granted (read in SettingActivity.onRequestPermissionsResult).
package app.click

import com.torletor.memorial.ui.view.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object SettingsLogoutAction {
    class ContactsAction(
        private val activity: SettingActivity,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.appSettingDatastore.setShouldShowContactPage(true)
        }
    }
}
