// Stand-in for the fused location client (Google Play services' FusedLocationProviderClient), which can't connect
// without Play services: fixes come from the device's GPS provider in LocationManager.
package stubs.gms

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks

object StandInFusedLocation {
    fun client(context: Context): FusedLocationProviderClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listeners = mutableMapOf<LocationCallback, LocationListener>()
        return StandInMap.proxy(FusedLocationProviderClient::class.java) { m, a ->
            when {
                // Only the GPS provider is used, so this is null until GPS has a fix, unlike the
                // fused client, which draws on other providers too; unhandled methods throw.
                m.name == "getLastLocation" -> Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                m.name == "requestLocationUpdates" && a!![1] is LocationCallback -> {
                    val callback = a[1] as LocationCallback
                    val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf<Location>(it))) }
                    listeners[callback] = listener
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (a[0] as LocationRequest).intervalMillis, 0f,
                        listener, a[2] as Looper)
                    Tasks.forResult<Void>(null)
                }
                m.name == "removeLocationUpdates" && a!![0] is LocationCallback -> {
                    listeners.remove(a[0])?.let { manager.removeUpdates(it) }
                    Tasks.forResult<Void>(null)
                }
                else -> error("${m.name} is not stood in for")
            }
        }
    }
}
