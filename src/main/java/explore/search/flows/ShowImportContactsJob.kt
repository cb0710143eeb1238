/*
 * Decides what opening contact import from explore search does, reading a one-shot flag from the
 * app settings datastore. If the import prompt is recorded as shown, ContactActivity starts
 * directly. Otherwise the job marks the contact page as one to show and displays a consent dialog.
 * Until SetImportContactsShownJob writes the flag, every run takes the dialog path.
 */
package explore.search.flows

import com.torletor.memorial.ui.view.contacts.ContactActivity
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity
import app.dialog.ConsentDialog
import app.editprofile.CallbackDispatcher
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowImportContactsJob(private val activity: ExploreSearchActivity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()


    // region Launch
    suspend fun run() {
        // check if import contacts prompt is shown, if not show it to user
        val shown = activity.appSettingDatastore.isImportContactsShown.first() == true
        // The check above compares with true, so a null stored value counts as not shown.
        if (shown) ContactActivity.Launcher.start(activity)
        else {
            activity.appSettingDatastore.setShouldShowContactPage(true)
            // The dialog's outcome is routed through a CallbackDispatcher bound to this activity.
            val dialog = ConsentDialog(CallbackDispatcher(activity, 1))
            dialog.show(activity.supportFragmentManager)
        }
    }
    // endregion

    // region Nested job
    class SetImportContactsShownJob(private val activity: ExploreSearchActivity) {
        /**
         * Persisting this flag sends later runs of the outer job straight to ContactActivity.
         */
        suspend fun run() {
            activity.appSettingDatastore.setImportContactsShown(true)
        }
    }
    // endregion
}
