/*
 * Checks which screen the splash opens for a fresh install and for a logged-in user. Each test
 * starts from cleared stores and launches SplashActivity under Robolectric. It then pumps the main
 * looper until the splash starts another activity, and inspects that intent and the stored
 * settings.
 */
package com.torletor.memorial

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import com.torletor.memorial.ui.view.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @org.junit.Before
    fun freshInstall() = resetStores(app)

    /** Runs the splash until it opens the next screen (it waits a second, and DataStore works on IO threads). */
    private fun nextScreenAfterSplash(launch: Intent = Intent(app, SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // 200 rounds of 50 ms give ten seconds of looper time, well past the splash's one-second
        // wait; the first started activity ends the loop.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash opened no screen")
    }

    @Test
    fun freshInstallEndsOnPhoneLoginWithTheUserAgentStored() {
        val next = nextScreenAfterSplash()
        assertEquals(PhoneVerifyActivity::class.java.name, next.component!!.className)
        val userAgent = runBlocking { AppSettingDatastore(app).userAgent.first() }!!
        // The stored user agent must start with 36 hex digits or dashes, followed by /Android/,
        // some text, /35/, more text and a final /58.
        assertTrue(userAgent, Regex("[0-9a-f-]{36}/Android/.+/35/.+/58").matches(userAgent))
    }

    @Test
    fun loggedInStartOpensHomeWithTheLaunchersDeepLink() {
        runBlocking { AppSettingDatastore(app).setIsLoggedIn(true) }
        // With the login flag set beforehand, the splash must choose Home and pass the deep_link
        // extra across unchanged.
        val next = nextScreenAfterSplash(Intent(app, SplashActivity::class.java).putExtra("deep_link", "post=abc"))
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("post=abc", next.getStringExtra("deep_link"))
    }
}
