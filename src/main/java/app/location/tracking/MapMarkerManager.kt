/*
 * Shows live users on a GoogleMap as one marker each, keyed by a MapMarkerInfo tag of type
 * "upom#<id>" on the markers in trackedMarkers. loadMarkerInfo either moves an existing marker or
 * downloads the profile icon off the main thread and adds a new one. removeUserMarker takes a
 * marker off, and animateMarker glides a marker to its new position. Apart from the download, the
 * map calls run in the caller's coroutine context, and running animators sit in one map shared by
 * every instance.
 */
package app.location.tracking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.memorial.domain.model.MapMarkerInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class MapMarkerManager {

    @JvmField
    val markerList = arrayListOf<Marker>()
    @JvmField
    val hiddenMarkers = arrayListOf<Marker>()
    @JvmField
    val trackedMarkers = arrayListOf<Marker>()
    @JvmField
    val toleranceDegrees = 0.00004

    suspend fun loadMarkerInfo(
        resources: Resources, map: GoogleMap, location: Location, fileName: String, id: Int
    ) {
        try {
            val markerType = "upom#$id"

            // Move the existing marker of this profile instead of adding a new one
            val markerDupe = trackedMarkers.firstOrNull {
                (it.tag as MapMarkerInfo).type == markerType
            }
            if (markerDupe != null) {
                animateMarker(markerDupe, LatLng(location.latitude, location.longitude))
                return
            }

            // Download image for this new location as a map marker icon
            val file = if (fileName.contains("/")) fileName.split("/").last() else fileName
            val iconUrl = "https://static.tribute.example/profile/map?path=$file"
            val url = URL(HostSetting.url(iconUrl))
            // Download and decoding happen on the IO dispatcher; this suspension lets other calls
            // for the same id run in the meantime, which is why the list is searched again below.
            val downloadTask = withContext(Dispatchers.IO) {
                val bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }

            // Another call may have added this profile's marker while the icon was downloading
            val markerAdded = trackedMarkers.firstOrNull {
                (it.tag as MapMarkerInfo).type == markerType
            }
            if (markerAdded != null) {
                animateMarker(markerAdded, LatLng(location.latitude, location.longitude))
                return
            }

            // Add marker to map
            val marker = map.addMarker(
                MarkerOptions().position(LatLng(location.latitude, location.longitude))
                    .icon(downloadTask)
            )

            // Keep track of the marker and save the info in custom object
            if (marker != null) {
                // When addMarker returns null nothing is tracked, and the next call for this id
                // downloads the icon again.
                trackedMarkers.add(marker)
                marker.tag = MapMarkerInfo(type = markerType)
            }

        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine stops as cancelled instead of being logged
            // as a failure.
            throw ex
        } catch (ex: Exception) {
            // Any other failure, such as a network or decoding error, is recorded to Crashlytics
            // and swallowed, so the caller just returns.
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Hub "userWentOffline": only the first tracked marker of type "upom#<id>" is removed, from the
     * list and from the map. Failures are reported and printed, never rethrown.
     */
    fun removeUserMarker(id: Int) {
        try {
            val type = "upom#$id"
            trackedMarkers.firstOrNull { (it.tag as MapMarkerInfo).type == type }?.let { marker ->
                trackedMarkers.remove(marker)
                marker.remove()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    /** Name the home screen's live-user handlers use for loadMarkerInfo. */
    suspend fun enqueue(resources: Resources, map: GoogleMap, location: Location, fileName: String, id: Int) =
        loadMarkerInfo(resources, map, location, fileName, id)

    companion object {
        // Static, so one animator per marker is tracked across all manager instances.
        private val runningAnimations = HashMap<Marker, ValueAnimator>()
        fun animateMarker(marker: Marker, destinationPos: LatLng) {
            // Cancelling the earlier animator first stops two animators from adding deltas to the
            // same marker; the new one starts from wherever the old one left it.
            runningAnimations.remove(marker)?.cancel()
            val animation = ValueAnimator.ofFloat(0f, 100f)
            val position = Ref.FloatRef()
            val currPosition = marker.position
            val startLatitude = currPosition.latitude
            val latDelta = destinationPos.latitude - startLatitude
            val startLongitude = marker.position.longitude
            val lngDelta = destinationPos.longitude - startLongitude
            // Runs 1000 ms over the values 0 to 100, which MarkerAnimationListener turns into
            // shares of the deltas.
            animation.duration = 1000
            animation.addUpdateListener(
                MarkerAnimationListener(
                    position, marker, latDelta, lngDelta
                )
            )
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: Animator) {
                    // The identity check keeps an older animator's end callback from removing a
                    // newer entry for the same marker.
                    if (runningAnimations[marker] === animation) runningAnimations.remove(marker)
                }
            })
            runningAnimations[marker] = animation
            animation.start()
        }
    }
}
