/*
 * Handles a batch of events in list order, queuing a marker request for each event whose location
 * parses. Events that fail to parse are skipped without stopping the loop.
 */
package app.home

import app.location.tracking.LocationTracker
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent
import com.torletor.memorial.ui.view.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

class UsersPointOnMapHandler(
    @JvmField val activity: HomeActivity,
    private val events: List<UserPointOnMapEvent>
) : suspend (CoroutineScope) -> Unit {

    /**
     * As a suspend (CoroutineScope) -> Unit, an instance can be passed as a coroutine block, and
     * the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        for (i in events.indices) {
            val event = events[i]
            val location = LocationTracker.parseLocation(activity.locationHelper.let { event.location })
            if (location != null) {
                activity.callbackQueue.enqueue(
                    activity.resources,
                    activity.mMap,
                    location,
                    event.profilePicture,
                    event.userId
                )
            }
        }
    }
}
