/*
 * Moves the map camera to the last stored location, if one exists. A missing or empty stored value
 * does nothing. A non-empty value calls onCachedLocationFound before parsing, so that call still
 * happens when parseLocation returns null and the camera stays put.
 */
package app.home

import app.location.tracking.LocationTracker
import app.util.CoroutineUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.torletor.memorial.ui.view.home.HomeActivity

internal class CheckLastLocationCoroutine(private val activity: HomeActivity){
  suspend operator fun invoke() {
       val value = CoroutineUtils.first(activity.preferences.lastLocation) ?: ""
        if (value != "") {
            activity.onCachedLocationFound()
            val location = LocationTracker.parseLocation(value) ?: return
            val latLng = LatLng(location.latitude, location.longitude)
            // The camera jumps without animation to the parsed point at zoom 18.5, tilt 90 and
            // bearing 0.
            activity.mMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition(latLng, 18.5f, 90f, 0f)))
        }

    }
}
