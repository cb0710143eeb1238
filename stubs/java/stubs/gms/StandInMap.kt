// Stand-in for the Google Maps renderer (the play-services map delegate behind GoogleMap, Marker, CameraUpdateFactory
// and BitmapDescriptorFactory), which can't run without Google Play services: markers added are kept and can be clicked; the camera target stays in the box the app sets.
package stubs.gms

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class StandInMap {
    /** One marker on the map: its options as added, its tag, and whether its info window is open. */
    inner class Kept(val options: MarkerOptions) {
        var tag: Any? = null
        var infoWindowShown = false
        val delegate: zzah = proxy(zzah::class.java) { m, a ->
            when (m.name) {
                "zzj" -> options.position
                "zzw" -> { options.position(a!![0] as LatLng); null }
                "zzm" -> options.title
                "zzl" -> options.snippet
                "zzi" -> wrap(tag)
                "zzz" -> { tag = ObjectWrapper.unwrap(a!![0] as IObjectWrapper); null }
                "zzo" -> { markers.remove(this); null }
                "zzD" -> { infoWindowShown = true; null }
                "zzn" -> { infoWindowShown = false; null }
                "zzH" -> infoWindowShown
                "zzg" -> System.identityHashCode(this)
                "zzE" -> a!![0] === this.delegateRef
                else -> null
            }
        }
        private val delegateRef get() = delegate
    }

    val markers = mutableListOf<Kept>()
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    var mapType = GoogleMap.MAP_TYPE_NORMAL
    private var markerClickListener: zzav? = null
    private var cameraMoveListener: zzt? = null
    /** The box the camera target is kept in (setLatLngBoundsForCameraTarget), or null. */
    var bounds: LatLngBounds? = null

    val googleMap = GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, a ->
        when (m.name) {
            "addMarker" -> Kept(a!![0] as MarkerOptions).also { markers.add(it) }.delegate
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera" -> { move(ObjectWrapper.unwrap(a!![0] as IObjectWrapper)); null }
            "setOnMarkerClickListener" -> { markerClickListener = a!![0] as zzav?; null }
            "setMapType" -> { mapType = a!![0] as Int; null }
            "setLatLngBoundsForCameraTarget" -> { bounds = a!![0] as LatLngBounds?; null }
            "setOnCameraMoveListener" -> { cameraMoveListener = a!![0] as zzt?; null }
            "getMapType" -> mapType
            "clear" -> { markers.clear(); null }
            else -> null
        }
    })

    /** Clicks the marker as a tap on the map would; false when no click listener is set. */
    fun click(marker: Kept): Boolean = markerClickListener?.zzb(marker.delegate) ?: false

    fun marker(kept: Kept) = Marker(kept.delegate)

    private fun move(update: Any?) {
        camera = when (update) {
            is CameraPosition -> update
            is Pair<*, *> -> CameraPosition(update.first as LatLng, update.second as Float, camera.tilt, camera.bearing)
            is LatLng -> CameraPosition(update, camera.zoom, camera.tilt, camera.bearing)
            else -> camera
        }
        bounds?.let { b ->
            val t = camera.target
            val clamped = LatLng(t.latitude.coerceIn(b.southwest.latitude, b.northeast.latitude),
                t.longitude.coerceIn(b.southwest.longitude, b.northeast.longitude))
            camera = CameraPosition(clamped, camera.zoom, camera.tilt, camera.bearing)
        }
        cameraMoveListener?.zzb()
    }

    companion object {
        /** Puts the stand-in behind CameraUpdateFactory and BitmapDescriptorFactory (MapsInitializer does this for the real map). */
        fun install() {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { m, a ->
                wrap(when (m.name) {
                    "newLatLngZoom" -> Pair(a!![0], a[1])
                    else -> a?.firstOrNull()
                })
            })
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java) { _, a ->
                wrap(a?.firstOrNull())
            })
        }

        /** ObjectWrapper.wrap, which also wraps null (its Kotlin signature refuses null). */
        fun wrap(value: Any?) = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

        /** An implementation of [type] answering through [answer]; anything it leaves null gets the return type's default. */
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
                when {
                    m.name == "toString" -> "StandIn(${type.simpleName})"
                    m.name == "hashCode" && a == null -> System.identityHashCode(self)
                    m.name == "equals" && a?.size == 1 && m.parameterTypes[0] == Any::class.java -> self === a[0]
                    else -> answer(m, a) ?: defaultOf(m.returnType)
                }
            } as T

        private fun defaultOf(type: Class<*>): Any? = when {
            type == Boolean::class.javaPrimitiveType -> false
            type == Int::class.javaPrimitiveType -> 0
            type == Float::class.javaPrimitiveType -> 0f
            type == Double::class.javaPrimitiveType -> 0.0
            type == Long::class.javaPrimitiveType -> 0L
            type.isInterface -> proxy(type) { _, _ -> null }
            else -> null
        }
    }
}
