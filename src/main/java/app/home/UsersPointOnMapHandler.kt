package app.home

import app.location.tracking.LocationTracker
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent
import com.torletor.memorial.ui.view.home.HomeActivity

class UsersPointOnMapHandler(
    private val activity: HomeActivity,
    private val events: List<UserPointOnMapEvent>
) {

    suspend fun handle() {
        for (i in events.indices) {
            val event = events[i]
            val location = LocationTracker.parseLocation(activity.locationHelper.let { event.location })
            // An event without a parsed location is skipped without stopping the loop. The rest
            // are queued in list order, and an empty list queues nothing.
            if (location != null) {
                activity.callbackQueue.loadMarkerInfo(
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
