package com.torletor.memorial

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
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

/** J37, J39, J40: the location service, push token and the SignalR client against the backend and hub stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    companion object {
        lateinit var backend: Backend
        lateinit var hub: Hub
        private var phones = 0

        @BeforeClass @JvmStatic
        fun startHosts() {
            backend = Backend(log = false).start()
            hub = Hub(backend, log = false).start(backend.port + 1)
            System.setProperty(HostSetting.PROPERTY, "127.0.0.1:${backend.port}")
        }

        @AfterClass @JvmStatic
        fun stopHosts() {
            hub.stop()
            backend.stop()
            System.clearProperty(HostSetting.PROPERTY)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as InjectableApplication).generatedComponent() as AppComponent2
    private val client: SignalRClient get() = component.networkMonitor.get()

    @Before
    fun freshInstall() = resetStores(app)

    @After
    fun releaseClient() = client.release()

    private fun signUp(username: String): Int = runBlocking {
        val phone = "+1555100%04d".format(++phones)
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
        backend.userIdOf(phone)!!
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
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
            client.setConnectionInfo(users.accessToken.first(), component.appSettingDatastore.get().userAgent.first() ?: "",
                users.userId.first(), users.username.first(), users.getMapProfilePicture())
        }
        client.initializeClient()
        waitUntil("the hub authorised the user") { userId in hub.onlineUsers() }
    }

    private fun at(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }

    @Test
    fun theLocationServiceRunsInTheForegroundAndSharesMovesOverFiveMetres() {
        val me = signUp("walker")
        connect(me)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        assertEquals(1477, shadowOf(service).lastForegroundNotificationId)
        val channel = shadowOf(service).lastForegroundNotification.channelId
        assertEquals("memorial_service_notification", channel)
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel) != null)

        // The fused provider (the host) hands the tracker its fixes.
        val fixes = service.locationHelper.locationCallback
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52, 13.405))))
        waitUntil("the first fix is shared") { hub.points()[me]?.lat == 52.52 }
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52002, 13.405))))    // ~2 m
        fixes.onLocationResult(LocationResult.create(listOf(at(52.52004, 13.40502))))  // ~2.6 m from the last fix
        fixes.onLocationResult(LocationResult.create(listOf(at(52.5201, 13.405))))     // ~7 m
        waitUntil("the 7 m move is shared") { hub.points()[me]?.lat == 52.5201 }
        assertEquals(2, ShadowLog.getLogsForTag("SignalRClient").count { it.msg.startsWith("sendPoint") })

        // Stop from the notification takes the point off the map; resume sends the last one again.
        service.onStartCommand(Intent("stop_memorial_service"), 0, 1)
        waitUntil("the point is removed") { me !in hub.points() }
        service.onStartCommand(Intent("resume_memorial_service"), 0, 2)
        waitUntil("the last point is resent") { hub.points()[me]?.lat == 52.5201 }
    }

    @Test
    fun theClientReconnectsAndAuthorisesAgainAfterTheHubClosesTheConnection() {
        val me = signUp("steady")
        connect(me)
        hub.dropConnections()
        waitUntil("the connection is closed") { me !in hub.onlineUsers() }
        waitUntil("the client is back") { me in hub.onlineUsers() }
    }

    @Test
    fun aNewPushTokenIsStored() {
        val service = Robolectric.buildService(MyPushNotificationHandler::class.java).create().get()
        service.onNewToken("fcm-token-1")
        val store = component.appSettingDatastore.get()
        waitUntil("the token is stored") { runBlocking { store.fcmToken.first() } == "fcm-token-1" }
    }
}
