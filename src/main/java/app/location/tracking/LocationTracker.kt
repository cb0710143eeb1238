/*
 * Tracks the device location for the home screen. Once checkLocationPermission records a grant,
 * setCallback registers with the fused provider. Each fix reaching onLocationChanged recenters the
 * home map, updates the activity's view model and may be forwarded to the background service. The
 * allowed and registered flags decide whether start and stop calls do anything, so
 * checkLocationPermission must run first. The activity and locationService fields may be null, and
 * their steps are then skipped.
 */
package app.location.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.di.InjectableApplication
import app.ui.createLocation
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.cos
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.torletor.memorial.service.LocationService
import com.torletor.memorial.ui.view.home.HomeActivity

class LocationTracker(context: InjectableApplication) {
    @JvmField
    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // In-memory
    @JvmField
    var lastLocation: Location? = null

    // In-memory: start/stop location updates
    val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    @JvmField
    val locationRequest: LocationRequest =
        LocationRequest.Builder(1000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .build()
    val locationCallback = LocationCallbackImpl(this)
    /**
     * Set just before updates are requested and cleared by stopUpdates; while true, setCallback
     * returns without registering again.
     */
    var registered: Boolean = false
    /**
     * Written only by checkLocationPermission; while false, both setCallback and stopUpdates
     * return without touching the fused client.
     */
    var allowed: Boolean = false
    var activity: HomeActivity? = null
    var locationService: LocationService? = null

    /**
     * Distance to the previous fix is taken before lastLocation is replaced; it is null on the
     * first fix, which counts as a move worth sending below.
     */
    fun onLocationChanged(location: Location) {
        // Calculate distance in meters
        val distance: Float? =
            lastLocation?.distanceTo(location)
        lastLocation = location
        activity?.let {

            // Hide spinner
            val spinner = it.binding.loadingIndicator
            if (spinner.visibility != View.GONE) {
                spinner.visibility = View.GONE
            }

            // Move home map to new location
            if (it.isMapInitialized()) {

                // Move camera of home map
                val newLoc = LatLng(location.latitude, location.longitude)
                // The first fix after launch snaps to zoom 18.5 and tilt 90 and keeps the current
                // bearing; later fixes keep whatever zoom the map has and only recenter.
                if (it.isFirstLaunch) {
                    val map = it.mMap
                    val bearing = map.cameraPosition.bearing
                    map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                newLoc, 18.5f, 90f, bearing
                            )
                        )
                    )
                    it.isFirstLaunch = false
                } else {
                    val map = it.mMap
                    val zoom = map.cameraPosition.zoom
                    val newLocZoom = CameraUpdateFactory.newLatLngZoom(newLoc, zoom)
                    map.moveCamera(newLocZoom)
                }

                // Update viewModel lastLocation
                val lastLoc = "${location.latitude},${location.longitude}"
                // Stored as "lat,lng", the form parseLocation splits back into a Location.
                it.viewModel.setLastLocation(lastLoc)
            }

            // Refresh places if needed
            if (it.viewModel.pendingError.isNotEmpty()) {
                it.refreshPlaces()
            }

            // Load nearest
            val last = it.viewModel.lastLocation
            // The view model keeps its own anchor, separate from lastLocation here. Nearest places
            // load on the first fix, then only after moving more than 5000 m from that anchor:
            // fixes 3 km and 4.9 km away are ignored, and one 5.1 km away reloads and becomes the
            // new anchor.
            if (last == null) {
                it.viewModel.lastLocation = location
                it.viewModel.loadNearest(location)
            } else {
                val distChange = last.distanceTo(location)
                if (distChange > 5000) {
                    it.viewModel.lastLocation = location
                    it.viewModel.loadNearest(location)
                }
            }
        }

        // Send location update to background service if distance changes more than 5m
        if (distance == null || distance > 5f) {
            // The check compares with the previous fix rather than the last one sent, so a walk in
            // 3 m steps sends only its first fix.
            locationService?.sendLocationUpdate(location)
        }
    }

    fun stopUpdates() {
        if (!allowed) return
        crash("LH -> allowToOperateOnLocation - removeCallback")
        registered = false
        crash("LH -> remove location update callback.")
        fusedClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    fun setCallback() {
        // Checks run in order: already registered, no recorded permission, GPS provider off; the
        // last two leave registered false, so a later call tries again.
        if (registered) {
            crash("LH -> hasCallback")
            return
        }

        if (!allowed) return
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return

        crash("LH -> allowToOperateOnLocation - setCallback")
        // The last known fix, when the provider has one, goes through onLocationChanged at once,
        // so the map need not wait for the first periodic update.
        fusedClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let { onLocationChanged(it) }
        }
        registered = true
        crash("LH -> register location update request.")
        // Updates arrive on the main looper, so onLocationChanged runs on the main thread, where
        // it changes views and moves the map.
        fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /** Set by checkLocationPermission: fine or coarse location is granted. */
    val isLocationPermissionGranted: Boolean get() = allowed
    val isProviderEnabled: Boolean get() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    /**
     * Limits the permission dialog to one request per tracker; after a denial, later calls only
     * refresh allowed.
     */
    private var permissionRequested = false

    /**
     * Records whether fine or coarse location is granted (this gates setCallback). When neither is,
     * both are requested once with request code 1121, answered in HomeActivity.onRequestPermissionsResult.
     */
    fun checkLocationPermission(activity: Activity) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        allowed = permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!allowed && !permissionRequested) {
            permissionRequested = true
            ActivityCompat.requestPermissions(activity, permissions, 1121)
        }
    }

    fun requestLocationUpdates() = setCallback()

    fun startUpdates() = setCallback()

    fun resetLocationUpdates() = setCallback()

    fun removeLocationUpdates() = stopUpdates()

    fun clearLocationUpdates() = stopUpdates()

    /** The square around [center] reaching [radiusMeters] north, south, east and west of it. */
    fun calculateBounds(center: LatLng, radiusMeters: Double): LatLngBounds {
        // Uses an earth radius of 6.371e6 m, so 1000 m gives a latitude delta of about 0.00899
        // degrees. The longitude delta is divided by the cosine of the latitude: at 60 degrees it
        // doubles to about 0.01799, and it keeps growing toward the poles.
        val latDelta = Math.toDegrees(radiusMeters / 6.371E06)
        val lngDelta = Math.toDegrees(radiusMeters / (6.371E06 * cos(Math.toRadians(center.latitude))))
        return LatLngBounds(
            LatLng(center.latitude - latDelta, center.longitude - lngDelta),
            LatLng(center.latitude + latDelta, center.longitude + lngDelta)
        )
    }

    /** Breadcrumb in the Crashlytics log of the next report. */
    private fun crash(message: String) = FirebaseCrashlytics.getInstance().log(message)

    companion object {
        // Reads the first two comma-separated fields as latitude and longitude and ignores any
        // more, so "52.5,13.4" yields a Location; a missing field or non-numeric text throws
        // inside the try and returns null after printing the trace.
        fun parseLocation(location: String): Location? {
            return try {
                val array = location.split(",")
                val lat = array[0].toDouble()
                val lng = array[1].toDouble()
                createLocation(lat, lng)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
