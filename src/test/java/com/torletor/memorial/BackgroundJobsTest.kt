/*
 * Exercises the app's background work under Robolectric: the foreground location service, the GPS
 * provider watch, push messages and their token, the SignalR client's reconnects and other users'
 * map markers. One Backend and one Hub, the hub on the next port, serve the whole class, and the
 * host setting points the app at them; each test starts from reset stores with PlayServicesHost
 * installed. Tests sign users up through the auth repository, connect the SignalR client as Home
 * does, then check the hub's online users and points, the backend's records, and the shadowed
 * system services and logs. What a test starts is added to started and ended in reverse after it,
 * before the client is released and pending store edits finish.
 */
package com.torletor.memorial

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.TransportEnum
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.splash.SplashActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.host.PlayServicesHost
import app.di.AppComponent2
import app.di.InjectableApplication
import app.services.SignalRClient
import com.google.android.gms.location.LocationResult
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.memorial.service.LocationService
import com.torletor.memorial.service.MyPushNotificationHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.Backend
import stubs.hub.Hub
import java.time.Duration

/** The location service, GPS watcher, push messages and token, the SignalR client and live-user markers against the backend and hub stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    companion object {
        lateinit var backend: Backend
        lateinit var hub: Hub
        /**
         * Counts the numbers handed out; the companion keeps it across tests, as JUnit builds a
         * new test instance for each.
         */
        private var phones = 0

        @BeforeClass @JvmStatic
        fun startHosts() {
            backend = Backend(log = false).start()
            // The hub listens on the port after the backend's.
            hub = Hub(backend, log = false).start(backend.port + 1)
            // Points the app's hosts at the local backend for every test in the class.
            System.setProperty(HostSetting.PROPERTY, "127.0.0.1:${backend.port}")
        }

        @AfterClass @JvmStatic
        fun stopHosts() {
            hub.stop()
            backend.stop()
            // Cleared so the setting does not outlast these servers.
            System.clearProperty(HostSetting.PROPERTY)
        }
    }

    /**
     * Getters, not stored values: Robolectric gives each test a new application, and so a new
     * component.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as InjectableApplication).generatedComponent() as AppComponent2
    /**
     * networkMonitor yields the SignalR client the app uses.
     */
    private val client: SignalRClient get() = component.networkMonitor.get()

    @Before
    fun freshInstall() {
        resetStores(app)
        PlayServicesHost.install(app)
    }

    /** What a test started (Home, services), ended after it in reverse order. */
    private val started = mutableListOf<() -> Unit>()

    @After
    fun releaseClient() {
        // Reverse order, so what was started last is ended first.
        started.reversed().forEach { it() }
        // The client is released after Home and the services are gone.
        client.release()
        // Store edits the screens left waiting for the main looper finish before the test ends and its queue is dropped
        // (the stores run them one after another, so an edit from another thread ends after them).
        val settle = Thread { resetStores(app) }.apply { start() }
        // The main looper is stepped while waiting, since the thread's reset queues behind edits
        // that only the main looper runs.
        waitUntil("the stores settled") { !settle.isAlive }
    }

    /** Home as the launcher starts it, logged in, with location allowed and GPS on (as HomeJobsTest.launchHome). */
    private fun launchHome(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix is already available when Home asks for one.
        shadowOf(locationManager).simulateLocation(at(52.52, 13.405))
        // The launcher starts the splash, which (logged in) opens Home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        // The splash's started intent is captured inside the wait.
        waitUntil("the splash opened Home") { home = shadowOf(splash).nextStartedActivity; home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component?.className)
        // Home is built from the splash's own intent, keeping its extras and flags.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        started += { controller.pause().stop().destroy() }
        // One second of looper time lets Home's start-up work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller.get()
    }

    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    private fun signUp(username: String): Int = runBlocking {
        // Each call gets a new number: the first is +15551000001, the second +15551000002.
        val phone = "+1555100%04d".format(++phones)
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        // Any Success will do for the registration.
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
        backend.userIdOf(phone)!!
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // 400 rounds of 50 ms looper time, each followed by 20 ms of real sleep for other threads.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("never happened: $what")
    }

    /** What Home's InitSignalRCoroutine does with the stored user: connect and authorise. */
    private fun connect(userId: Int) {
        val users = component.userInfoDatastore.get()
        runBlocking {
            // A missing user agent is sent as an empty string.
            client.setConnectionInfo(users.accessToken.first(), component.appSettingDatastore.get().userAgent.first() ?: "",
                users.userId.first(), users.username.first(), users.getMapProfilePicture())
        }
        client.initializeClient()
        // The client is connected once the hub lists the user as online.
        waitUntil("the hub authorised the user") { userId in hub.onlineUsers() }
    }

    private fun at(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }

    @Test
    fun theLocationServiceRunsInTheForegroundAndSharesMovesOverFiveMetres() {
        val me = signUp("walker")
        connect(me)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only onCreate runs, so the service must go to the foreground there.
        val controller = Robolectric.buildService(LocationService::class.java).create()
        started += { controller.destroy() }
        val service = controller.get()
        // Foreground notification id 1477 on the memorial_service_notification channel, which must
        // also be registered with the NotificationManager.
        assertEquals(1477, shadowOf(service).lastForegroundNotificationId)
        val channel = shadowOf(service).lastForegroundNotification.channelId
        assertEquals("memorial_service_notification", channel)
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel) != null)

        // The fused provider (the host) hands the tracker its fixes.
        val fixes = service.locationHelper.locationCallback
        // Fixes are fed straight into the helper's callback; the first one is shared at once.
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52, 13.405))))
        waitUntil("the first fix is shared") { hub.points()[me]?.lat == 52.52 }
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52002, 13.405))))    // ~2 m
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52004, 13.40502))))  // ~2.6 m from the last fix
        fixes.onLocationResult(LocationResult.create(listOf(at(52.5201, 13.405))))     // ~7 m
        waitUntil("the 7 m move is shared") { hub.points()[me]?.lat == 52.5201 }
        // The 2 m and 2.6 m moves are held back and the 7 m one is sent, so exactly two sendPoint
        // lines reach the SignalRClient log.
        assertEquals(2, ShadowLog.getLogsForTag("SignalRClient").count { it.msg.startsWith("sendPoint") })

        // Stop from the notification takes the point off the map; resume sends the last one again.
        service.onStartCommand(Intent("stop_memorial_service"), 0, 1)
        // The stop action takes this user's point off the hub.
        waitUntil("the point is removed") { me !in hub.points() }
        service.onStartCommand(Intent("resume_memorial_service"), 0, 2)
        // Resume sends the last fix, 52.5201, again without a new one arriving.
        waitUntil("the last point is resent") { hub.points()[me]?.lat == 52.5201 }
    }

    @Test
    fun theClientReconnectsAndAuthorisesAgainAfterTheHubClosesTheConnection() {
        val me = signUp("steady")
        connect(me)
        // The hub closes every connection; the user first leaves the online set, then comes back
        // with no action from the test, showing the client reconnected and authorised again.
        hub.dropConnections()
        waitUntil("the connection is closed") { me !in hub.onlineUsers() }
        waitUntil("the client is back") { me in hub.onlineUsers() }
    }

    @Test
    fun aNewPushTokenIsStoredAndHomeSendsItToTheBackend() {
        val me = signUp("pushed")
        val service = Robolectric.buildService(MyPushNotificationHandler::class.java).create().get()
        // PlayServicesHost hands the service a new token.
        PlayServicesHost.newToken(service, "fcm-token-1")
        val store = component.appSettingDatastore.get()
        waitUntil("the token is stored") { runBlocking { store.fcmToken.first() } == "fcm-token-1" }
        // Storing it sends nothing: the backend holds no token for the user until Home starts.
        assertEquals(emptySet<String>(), backend.fcmTokensOf(me))
        launchHome()
        waitUntil("Home sent the token") { backend.fcmTokensOf(me) == setOf("fcm-token-1") }
        // After sending, Home marks the token as sent.
        waitUntil("the token is noted as sent") { runBlocking { store.fcmTokenSent.first() } == true }
    }

    @Test
    fun aPushIsShownAsANotificationAndWhileHomeIsUpItOpensTheNotifications() {
        signUp("reader")
        val service = Robolectric.buildService(MyPushNotificationHandler::class.java).create().get()
        // Each push is a notification message titled New message; the id keeps the two messages
        // apart.
        fun push(id: String) = PlayServicesHost.deliver(service, RemoteMessage(Bundle().apply {
            putString("google.message_id", id); putString("from", "1")
            putString("gcm.n.e", "1"); putString("gcm.n.title", "New message"); putString("gcm.n.body", "Hello")
        }))
        val notifications = app.getSystemService(NotificationManager::class.java)
        // No Home: the app is in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(
            app.packageName, android.os.Process.myPid(), null).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        push("m1")
        waitUntil("the notification is posted") { shadowOf(notifications).allNotifications.any { shadowOf(it).contentTitle == "New message" } }

        val home = launchHome()
        // Drains what Home has started so far, so the wait below sees only what the second push
        // starts.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        push("m2")
        waitUntil("Home opened the notifications") {
            shadowOf(home).nextStartedActivity?.component?.className == com.torletor.memorial.ui.view.notification.NotificationActivity::class.java.name
        }
        // Still one such notification: with Home up, the second push opened NotificationActivity
        // and posted none.
        assertEquals(1, shadowOf(notifications).allNotifications.count { shadowOf(it).contentTitle == "New message" })
    }

    @Test
    fun gpsOffStopsTheUpdatesAndTheLocationServiceGpsOnStartsThemAgain() {
        signUp("rover")
        launchHome()
        fun gps(on: Boolean) {
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            // Idling delivers the provider-change broadcast.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Updates are on while the location manager holds a GPS request.
        fun updating() = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty()
        assertTrue(updating())
        // Drains services already started, so the check after GPS on sees a new start.
        generateSequence { shadowOf(app).nextStartedService }.count()

        gps(false)
        assertFalse(updating())
        // GPS off also stops the LocationService.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)

        gps(true)
        assertTrue(updating())
        // GPS on starts it again.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun otherUsersPointsAreMarkedOnHomeUntilTheyGoOffline() {
        val other = signUp("roamer")
        val url = component.filesApi.get().uploadPostImage(MultipartBody.Part.createFormData("image", "me.jpg",
            ByteArray(64) { it.toByte() }.toRequestBody())).execute().body()!!.url!!
        // The token of the roamer account, signed in at this point; the other phone keeps using it
        // after the local stores are reset.
        val token = runBlocking { component.userInfoDatastore.get().accessToken.first() }
        /** The other user's phone: its own hub connection, sharing its point. */
        fun phoneAt(lat: Double, picture: String = url) = HubConnectionBuilder.create("http://127.0.0.1:${hub.port}/").shouldSkipNegotiate(true)
            .withTransport(TransportEnum.WEBSOCKETS).build().apply {
                start().blockingAwait()
                send("authorize", mapOf("token" to token, "userId" to other, "profilePicture" to picture))
                waitUntil("the other user is online") { other in hub.onlineUsers() }
                send("updateLocationOnMap", mapOf("lat" to lat, "lng" to 13.41))
                waitUntil("the point is shared") { hub.points()[other]?.lat == lat }
            }
        // The roamer's markers are those tagged with a MapMarkerInfo whose type is upom# followed
        // by its id.
        fun marked() = PlayServicesHost.map.markers.filter { (it.tag as? MapMarkerInfo)?.type == "upom#$other" }

        var phone = phoneAt(52.521)
        // Clearing the local stores lets this device sign up as another user while the roamer
        // stays connected.
        resetStores(app)
        val me = signUp("watcher")
        launchHome()
        // The hub hands a joining Home the users already on the map (nearestUsers).
        waitUntil("the other user is marked") { marked().isNotEmpty() }
        // One marker, at the roamer's latitude.
        assertEquals(52.521, marked().single().options.position.latitude, 1e-9)
        phone.stop().blockingAwait()
        // Closing the roamer's connection takes the marker off Home's map.
        waitUntil("the marker is taken off") { marked().isEmpty() }

        // A user who comes online while Home is up (newUserPoint).
        assertTrue(me in hub.onlineUsers())
        phone = phoneAt(52.522)
        waitUntil("the other user is marked again") { marked().isNotEmpty() }
        assertEquals(52.522, marked().single().options.position.latitude, 1e-9)
        phone.stop().blockingAwait()
        waitUntil("the marker is taken off again") { marked().isEmpty() }

        // A user without a profile picture gets the default marker.
        phone = phoneAt(52.523, picture = "")
        // An empty picture still gives a marker.
        waitUntil("the user without a picture is marked") { marked().isNotEmpty() }
        phone.stop().blockingAwait()
    }
}
