// The host's part for Google Play services and Firebase (not rebuilt): what the device's Play services and the
// real build's merged manifests give the app. Shadows (registered in robolectric.properties) hand out the fused
// location stand-in, a Crashlytics that reports nowhere and FCM's token; install() starts Firebase by hand, gives the manifest's
// Play-services version, puts the device online and puts the stand-in map behind every SupportMapFragment.
package stubs.host

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import stubs.gms.StandInFusedLocation
import stubs.gms.StandInMap

/** The fused location client the app asks LocationServices for is the stand-in over the device's LocationManager. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = StandInFusedLocation.client(context)
    }
}

/** Crash reports go nowhere: Crashlytics can't start without the build ID its Gradle plugin writes. */
@Implements(FirebaseCrashlytics::class)
class ShadowCrashlytics {
    @Implementation fun log(message: String) {}
    @Implementation fun recordException(e: Throwable) {}
    @Implementation fun setUserId(id: String) {}
    companion object {
        @JvmStatic @Implementation
        fun getInstance(): FirebaseCrashlytics = ReflectionHelpers.callConstructor(FirebaseCrashlytics::class.java,
            ReflectionHelpers.ClassParameter.from(CrashlyticsCore::class.java, null))
    }
}

/** FCM's registration: getToken answers with the token the host last handed the app (see PlayServicesHost.newToken). */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation fun getToken(): Task<String> = PlayServicesHost.token?.let { Tasks.forResult(it) }
        ?: Tasks.forException(java.io.IOException("SERVICE_NOT_AVAILABLE"))
}

/** The layout's map fragment, handing out the stand-in map where the real one would wait for Play services. */
class StandInMapFragment(private val map: StandInMap) : SupportMapFragment() {
    override fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map.googleMap)
}

object PlayServicesHost {
    /** The map every activity started after [install] draws on. */
    lateinit var map: StandInMap

    /** The FCM registration token the device holds, once FCM has issued one. */
    @Volatile var token: String? = null

    /** FCM issues a new registration token: the app's messaging service gets it, and getToken answers with it. */
    fun newToken(service: FirebaseMessagingService, newToken: String) {
        token = newToken
        service.onNewToken(newToken)
    }

    /** FCM delivers [message] to the app's messaging service, as its receive intent. */
    fun deliver(service: FirebaseMessagingService, message: RemoteMessage) =
        service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))

    fun install(app: Application) {
        token = null
        map = StandInMap()
        StandInMap.install()
        // what google-services.json and the merged library manifests give the real build
        shadowOf(app.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"; packageName = app.packageName
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar").forEach {
                    putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        })
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("memorial").setApiKey("key").build())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        // the device is online (the network helper asks for a validated internet connection)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = object : FragmentFactory() {
                    override fun instantiate(loader: ClassLoader, name: String) =
                        if (name == SupportMapFragment::class.java.name) StandInMapFragment(map) else super.instantiate(loader, name)
                }
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }
}
