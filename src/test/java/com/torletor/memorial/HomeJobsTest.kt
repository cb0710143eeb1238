package com.torletor.memorial

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.di.AppComponent2
import app.di.InjectableApplication
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.memorial.ui.view.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import stubs.backend.Backend
import java.time.Duration

/** Home map jobs J7-J12 (issue 5), from a logged-in start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend(log = false).start()
            System.setProperty(HostSetting.PROPERTY, "127.0.0.1:${backend.port}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(HostSetting.PROPERTY)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as InjectableApplication).generatedComponent() as AppComponent2
    private var phoneSeq = 0

    @Before
    fun freshInstall() = resetStores(app)

    private fun signUp(phone: String, username: String) = runBlocking {
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
    }

    private fun idle(ms: Long = 500, until: () -> Boolean = { false }) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun launchHome(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val loc = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(lm).simulateLocation(loc)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1000)
        return home
    }

    @Test
    fun probe() {
        signUp("+15550005001", "homer")
        val home = launchHome()
        println("PROBE mapInit=" + home.isMapInitialized() + " last=" + home.locationHelper.lastLocation)
    }
}
