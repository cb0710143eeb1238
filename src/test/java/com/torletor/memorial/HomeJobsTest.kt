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
import stubs.gms.StandInFusedLocation
import stubs.gms.StandInMap
import stubs.host.PlayServicesHost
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
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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

    private val map get() = PlayServicesHost.map
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; accuracy = 5f; time = System.currentTimeMillis() }

    @Before
    fun freshInstall() {
        resetStores(app)
        PlayServicesHost.install(app as Application)
    }

    /** A post by another user at [lat],[lng], made through the app's own upload and post APIs. */
    private fun postAt(lat: Double, lng: Double, phone: String) = runBlocking {
        signUp(phone, "poster" + phone.takeLast(4))
        val url = component.filesApi.get().uploadPostImage(MultipartBody.Part.createFormData("image", "a.jpg",
            ByteArray(64) { it.toByte() }.toRequestBody())).execute().body()!!.url!!
        val res = component.postApi.get().newPost(url, "hi", "$lat", "$lng", true, true, false, false, false, "", true)
        assertTrue(res.toString(), res.isSuccessful)
        resetStores(app)
    }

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
        shadowOf(lm).simulateLocation(here)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1000)
        return home
    }

    @Test
    fun j7FirstFixLoadsTheNearestPostsAndDrawsTheirMarkers() {
        postAt(52.5201, 13.4051, "+15550005101")
        signUp("+15550005001", "homer")
        val home = launchHome()
        val marker = markerAt(52.5201, 13.4051)
        assertTrue((marker.tag as com.torletor.memorial.domain.model.MapMarkerInfo).type.startsWith("npg#"))
        assertEquals(52.52, map.camera.target.latitude, 1e-6)
    }

    /** The marker drawn at [lat],[lng], once the nearest posts have come in. */
    private fun markerAt(lat: Double, lng: Double): StandInMap.Kept {
        idle(3000) { map.markers.any { it.options.position.latitude == lat && it.options.position.longitude == lng } }
        return map.markers.single { it.options.position.latitude == lat && it.options.position.longitude == lng }
    }

    private fun startedActivity(home: HomeActivity, name: String): android.content.Intent? {
        var found: android.content.Intent? = null
        idle(3000) {
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == name }?.let { found = it }
            found != null
        }
        return found
    }

    @Test
    fun j8ClickingAOnePostGroupOpensThatPost() {
        postAt(52.5200, 13.4063, "+15550005102") // about 80 m east, a group of its own
        signUp("+15550005002", "marge")
        val home = launchHome()
        val marker = markerAt(52.5200, 13.4063)
        val id = home.viewModel.posts.single { it.lng == 13.4063 }.locations.single().identifier
        assertTrue(map.click(marker))
        val next = startedActivity(home, com.torletor.memorial.ui.view.post_detail.PostDetailActivity::class.java.name)!!
        assertTrue(next.extras.toString(), next.extras!!.keySet().any { next.extras!!.get(it)?.toString() == id })
    }

    @Test
    fun aGroupFartherThan100mFromTheUserOpensNothing() {
        postAt(52.5220, 13.4050, "+15550005103") // about 220 m north
        signUp("+15550005003", "bart")
        val home = launchHome()
        assertTrue(map.click(markerAt(52.5220, 13.4050)))
        assertEquals(null, startedActivity(home, com.torletor.memorial.ui.view.post_detail.PostDetailActivity::class.java.name))
    }

    @Test
    fun nearestPostsReloadOnlyAfterMovingMoreThan5km() {
        signUp("+15550005004", "lisa")
        val home = launchHome()
        idle(2000) { home.viewModel.lastLocation != null }
        val lm = app.getSystemService(LocationManager::class.java)
        fun moveNorth(deg: Double) = Location(here).apply {
            latitude = here.latitude + deg; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }.also { shadowOf(lm).simulateLocation(it); idle(300) }
        moveNorth(0.036) // 4 km
        assertEquals(here.latitude, home.viewModel.lastLocation!!.latitude, 1e-9)
        val far = moveNorth(0.054) // 6 km
        assertEquals(far.latitude, home.viewModel.lastLocation!!.latitude, 1e-9)
        assertEquals(far.latitude, map.camera.target.latitude, 1e-9)
    }
}
