// Collector of NotificationActivity: shows the stored notifications in the list as they change.
package notifications

import com.torletor.memorial.ui.view.notification.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The continuation argument is accepted and ignored; the activity is the only state this collector
 * uses.
 */
class NotificationsCollector(
    private val activity: NotificationActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().notificationFlow.collect { list ->
            val adapter = activity.notificationsAdapter ?: return@collect
            // Replaces the adapter's whole list with each emitted list and redraws every row, so
            // no row-level change animations run.
            adapter.notifications.clear()
            adapter.notifications.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
}
