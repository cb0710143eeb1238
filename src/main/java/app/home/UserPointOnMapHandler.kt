/*
 * Places one user's marker. LocationTracker parses the event's location, and only a successful
 * parse queues a marker request on the activity's callback queue with the map, resources, picture
 * and user id.
 */
package app.home

import app.location.tracking.LocationTracker
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent
import com.torletor.memorial.ui.view.home.HomeActivity

class UserPointOnMapHandler(
    private val activity: HomeActivity,
    private val event: UserPointOnMapEvent
) {

    suspend fun handle() {
        val location = LocationTracker.parseLocation(
            activity.locationHelper.let { event.location }
        )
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
