// Collector of NotificationActivity: the pull-to-refresh spinner follows the view model's loading state.
package notifications

import com.torletor.memorial.ui.view.notification.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UnreadCountCollector(
    private val activity: NotificationActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow passes on its current value first, so the spinner matches the loading state
        // as soon as collection starts and then follows each change. This collect does not return,
        // so it runs until its coroutine is cancelled.
        activity.getViewModel().isLoading.collect { loading ->
            activity.getBinding().swipeRefresh.isRefreshing = loading
        }
    }
}
