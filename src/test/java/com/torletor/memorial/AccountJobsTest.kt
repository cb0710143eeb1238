/*
 * Drives the account screens under Robolectric against the Backend server: requesting a code for a
 * phone number, checking it, signing up, the Home start after sign-up or an update, and logout.
 * Each screen is built by class with Robolectric and driven through its view binding, and the
 * tests wait for the screen it starts by stepping the main looper while IO and OkHttp threads run.
 * Codes are read back from the backend with lastCode, and the app's stores are read through
 * providers of the app component. signUpThroughRepositories makes an account without screens and
 * wipes the local stores, so the screens that follow see a number the backend already knows on a
 * fresh install.
 */
package com.torletor.memorial

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppComponent2
import app.di.InjectableApplication
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity
import com.torletor.memorial.ui.view.setting.SettingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.time.Duration

/** Account jobs through the account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobsTestBase() {
    /** Runs the main looper while IO/OkHttp threads work, until [done] gives a value (~10 s at most). */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        // 400 rounds; each advances the main looper's clock by 50 ms, running its queued work,
        // then sleeps 10 ms of real time so IO and OkHttp threads can progress and post back.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The first non-null value returns from waitFor itself, ending the loop early.
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call sees a later
     * start; its component must be set, as for an explicit intent.
     */
    private fun nextScreen(activity: Activity): String =
        waitFor("the next screen") { shadowOf(activity).nextStartedActivity }.component!!.className

    /** Sign-in as the user does it: a US number typed on the phone screen, next tapped; returns the screen it opens. */
    private fun requestCode(national: String): PhoneVerifyActivity {
        val screen = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        // Country code 1, so the national digits become a +1 number: 2015550101 is stored as
        // +12015550101.
        screen.getBinding().phoneInput.setCountryForPhoneCode(1)
        screen.getBinding().phoneEditText.setText(national)
        // The click only starts the request; callers wait for its outcome through nextScreen or
        // the looper.
        screen.getBinding().nextButton.performClick()
        return screen
    }

    /** The code screen opened after a code was requested for [national] (a US number). */
    private fun codeScreen(national: String): CodeVerifyActivity {
        // The code screen is then built anew by class, not from the started intent, and so works
        // from what the phone screen stored.
        assertEquals(CodeVerifyActivity::class.java.name, nextScreen(requestCode(national)))
        return Robolectric.buildActivity(CodeVerifyActivity::class.java).setup().get()
    }

    /**
     * The screen goes on by itself once the field holds the code; no button is pressed after this.
     */
    private fun enterCode(screen: CodeVerifyActivity, code: String) = screen.binding.otpView.setText(code)

    private fun signUpThroughRepositories(phone: String, username: String) = runBlocking {
        // Makes the account through the repositories, with no screens: the code is requested,
        // checked (Success(false) before registration) and the account registered.
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertEquals(Success(Unit), auth.register(null, "Nick $username", username, false).first())
        // The local stores are wiped afterwards, so the screens start as on a fresh install while
        // the backend keeps the account.
        resetStores(app)
    }

    @Test
    fun phoneLoginSendsTheCodeStoresTheNumberAndOpensTheCodeScreen() {
        val screen = requestCode("2015550101")
        assertEquals(CodeVerifyActivity::class.java.name, nextScreen(screen))
        // Dashes are removed before comparing, so a stored number written with dashes also
        // matches.
        assertEquals("+12015550101", runBlocking { component.userInfoDatastore.get().getPhoneNumber().first() }.replace("-", ""))
        // The backend recorded a four-character code for this number.
        assertEquals(4, backend.lastCode("+12015550101")!!.length)
    }

    @Test
    fun aMalformedNumberIsRefusedWithoutSendingACode() {
        val screen = requestCode("20155")
        // No screen opens here, so the looper runs a fixed 20 rounds, one second of its time, for
        // the refusal to arrive.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        // The toast must be the app string with this resource id.
        assertEquals(app.getString(2131952062), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        // +120155 is the number the five digits would form; no code for it means no request
        // reached the backend.
        assertNull(backend.lastCode("+120155"))
    }

    @Test
    fun theSentCodeLogsAKnownUserInAndOpensHome() {
        // The number already has an account at the backend, but no local data.
        signUpThroughRepositories("+12015550102", "known_user")
        val screen = codeScreen("2015550102")
        enterCode(screen, backend.lastCode("+12015550102")!!)
        assertEquals(HomeActivity::class.java.name, nextScreen(screen))
        val settings = component.appSettingDatastore.get()
        val user = component.userInfoDatastore.get()
        // A login leaves the flag set, a non-empty access token and the username of the registered
        // account.
        assertEquals(true, runBlocking { settings.isLoggedIn.first() })
        assertNotEquals("", runBlocking { user.accessToken.first() })
        assertEquals("known_user", runBlocking { user.username.first() })
    }

    @Test
    fun aWrongCodeShowsTheBackendsMessageAndANewNumberGoesToSignUp() {
        val screen = codeScreen("2015550103")
        // A code that is always wrong: 0000 unless that is the real code, in which case 1111.
        enterCode(screen, "0000".takeIf { it != backend.lastCode("+12015550103") } ?: "1111")
        // Only the backend's own text, Wrong code, ends the wait.
        waitFor("the backend's message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Wrong code" } }
        assertNull(shadowOf(screen).nextStartedActivity)
        // The same screen still accepts the right code after a wrong one; with no account for this
        // number it opens sign-up.
        enterCode(screen, backend.lastCode("+12015550103")!!)
        assertEquals(SetUserInfoActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun resendWorksOnlyAfterTheCountdownAndSendsToTheStoredNumber() {
        val screen = codeScreen("2015550104")
        val first = backend.lastCode("+12015550104")
        // Right after the code is sent, asking for a new one only shows the wait toast.
        labelled(screen, screen.getString(R.string.code_send_new)).performClick()
        assertEquals(app.getString(R.string.wait_before_resend), ShadowToast.getTextOfLatestToast())
        // 241 one-second steps pass the 240-second countdown with a second to spare.
        repeat(241) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } // the 4-minute countdown
        screen.binding.actionButton.performClick()
        // A lastCode different from the first shows a second send reached the backend for the
        // number the screen stored.
        val second = waitFor("a second code") { backend.lastCode("+12015550104")?.takeIf { it != first } }
        enterCode(screen, second)
        assertEquals(SetUserInfoActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun theRetrievedSmsFillsTheCodeField() {
        val screen = codeScreen("2015550105")
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The host's part: Play services, which holds the permission the receiver asks of its sender, announces
        // the SMS with the consent intent, and the consent screen answers.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The announcement: SMS_RETRIEVED_ACTION with a success status and the consent intent to
        // start.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Idling delivers the broadcast to the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val launched = shadowOf(screen).nextStartedActivityForResult
        assertEquals(consent.action, launched.intent.action)
        // startActivityForResult also queues the intent among started activities; reading it here
        // takes it off, so nextScreen below sees the sign-up screen.
        assertEquals(consent.action, shadowOf(screen).nextStartedActivity.action)
        val code = backend.lastCode("+12015550105")!!
        // The consent screen answers with the whole SMS text; the screen picks the code out of it,
        // so for a code 4821 the text Your code is 4821 leaves 4821 in the field.
        shadowOf(screen).receiveResult(launched.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is $code"))
        assertEquals(code, screen.binding.otpView.text.toString())
        assertEquals(SetUserInfoActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun signUpChecksTheUsernameRegistersAndOpensHome() {
        val codes = codeScreen("2015550106")
        enterCode(codes, backend.lastCode("+12015550106")!!)
        assertEquals(SetUserInfoActivity::class.java.name, nextScreen(codes))
        val screen = Robolectric.buildActivity(SetUserInfoActivity::class.java).setup().get()
        val form = screen.binding
        assertTrue(form.usernameInput.isShown)
        form.usernameInput.setText("new_user")
        // The username check is asynchronous; the available icon appears once the backend answers.
        waitFor("the username check") { form.usernameAvailableIcon.takeIf { it.isShown } }
        form.firstNameInput.setText("New User")
        // The avatar: the picker (a stand-in here) hands back a local image, which goes to the upload host.
        form.backButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // Taking the picker intent off the started queue leaves nextScreen below to find Home.
        assertEquals(picker, shadowOf(screen).nextStartedActivity)
        val photo = java.io.File(app.cacheDir, "avatar.jpg")
        // A real 64 by 64 JPEG written with the JVM's ImageIO serves as the picked photo.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo)
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        assertEquals(false, form.submitButton.isEnabled) // until the terms are agreed to
        form.agreeCheckBox.isChecked = true
        assertEquals(true, form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen(screen))
        // The stored picture path contains /files/.
        assertTrue(runBlocking { component.userInfoDatastore.get().profilePicturePath.first() }.contains("/files/"))
        assertEquals(true, runBlocking { component.appSettingDatastore.get().isLoggedIn.first() })
        assertEquals("new_user", runBlocking { component.userInfoDatastore.get().username.first() })
        // The stored user id is the one the backend gave this number.
        assertEquals(backend.userIdOf("+12015550106"), runBlocking { component.userInfoDatastore.get().userId.first() })
        // The first Home after sign-up stores the app version and sends no user-agent update.
        val before = backend.requests.size
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits until Home has stored 58 as the app version.
        waitFor("the app version stored") { runBlocking { component.appSettingDatastore.get().appVersion.first() }.takeIf { it == 58 } }
        home.pause().stop().destroy()
        // None of the later request paths ends in auth/updateUserAgent.
        assertFalse(backend.requests.drop(before).any { it.endsWith("auth/updateUserAgent") })
    }

    @Test
    fun anAvatarThatCannotBeUploadedIsReportedAfterTheUsernameCheck() {
        val codes = codeScreen("2015550111")
        enterCode(codes, backend.lastCode("+12015550111")!!)
        val screen = Robolectric.buildActivity(SetUserInfoActivity::class.java).setup().get()
        val form = screen.binding
        form.usernameInput.setText("no_avatar")
        waitFor("the username check") { form.usernameAvailableIcon.takeIf { it.isShown } }
        form.backButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        val photo = java.io.File(app.cacheDir, "avatar.jpg")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The backend refuses uploads until the finally block resets the flag, which it does even
        // when the wait times out, so later uploads to this backend are not refused.
        backend.uploadsRefused = true
        try {
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
            // The general error toast reports the failed upload.
            waitFor("the upload's failure told") { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.memorial_error_general) } }
        } finally {
            backend.uploadsRefused = false
        }
    }

    @Test
    fun aTakenUsernameIsMarkedTaken() {
        // Another number takes the name first, so the check for it fails.
        signUpThroughRepositories("+12015550107", "taken_name")
        val codes = codeScreen("2015550108")
        enterCode(codes, backend.lastCode("+12015550108")!!)
        assertEquals(SetUserInfoActivity::class.java.name, nextScreen(codes))
        val form = Robolectric.buildActivity(SetUserInfoActivity::class.java).setup().get().binding
        form.usernameInput.setText("taken_name")
        waitFor("the username check") { form.usernameTakenIcon.takeIf { it.isShown } }
        // The available icon is hidden as INVISIBLE, which keeps its layout space.
        assertEquals(View.INVISIBLE, form.usernameAvailableIcon.visibility)
    }

    @Test
    fun homeStartAfterAnUpdateSendsTheNewUserAgentAndAuthorizesWithARefreshedToken() {
        signUpThroughRepositories("+12015550110", "upkeep")
        val codes = codeScreen("2015550110")
        enterCode(codes, backend.lastCode("+12015550110")!!)
        assertEquals(HomeActivity::class.java.name, nextScreen(codes))
        val settings = component.appSettingDatastore.get()
        val user = component.userInfoDatastore.get()
        val oldToken = runBlocking {
            // Makes the stores look like an older install: version 57, a user agent ending /57, a
            // blank username, and the token kept for comparison.
            settings.setAppVersion(57)
            settings.setUserAgent("123e4567-e89b-12d3-a456-426614174000/Android/robolectric/35/15/57")
            user.setUsername("")
            user.accessToken.first()
        }
        // Expiring the backend's tokens makes the stored one stale, so Home must get a fresh token
        // before authorising.
        backend.expireTokens()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The username comes back only from the profile fetched after authorising.
        waitFor("the profile after authorize") { runBlocking { user.username.first() }.takeIf { it == "upkeep" } }
        assertEquals(58, runBlocking { settings.appVersion.first() })
        // Home rewrites the version and the user agent's last part to 58 and replaces the token.
        assertTrue(runBlocking { settings.userAgent.first()!! }.endsWith("/58"))
        assertNotEquals(oldToken, runBlocking { user.accessToken.first() })
    }

    @Test
    fun logoutClearsTheLocalDataAndOpensPhoneLogin() {
        signUpThroughRepositories("+12015550109", "leaving")
        val codes = codeScreen("2015550109")
        enterCode(codes, backend.lastCode("+12015550109")!!)
        assertEquals(HomeActivity::class.java.name, nextScreen(codes))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // item6 starts the logout.
        settings.binding.item6.performClick()
        val next = waitFor("the phone login") { shadowOf(settings).nextStartedActivity }
        assertEquals(PhoneVerifyActivity::class.java.name, next.component!!.className)
        // The masked flags must hold both NEW_TASK and CLEAR_TASK, so the phone login starts with
        // the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // A missing login flag counts as logged out.
        assertEquals(false, runBlocking { component.appSettingDatastore.get().isLoggedIn.first() ?: false })
        // Token and stored phone number are emptied.
        assertEquals("", runBlocking { component.userInfoDatastore.get().accessToken.first() })
        assertEquals("", runBlocking { component.userInfoDatastore.get().getPhoneNumber().first() })
    }
}
