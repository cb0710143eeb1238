package com.torletor.memorial

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponent2
import app.di.InjectableApplication
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.time.Duration

/** A user signed up on the backend stand-in: its id, access token and phone (for seeding and checking as that user). */
class TestUser(val id: Int, val username: String, val token: String, val phone: String)

/** Shared set-up of the job tests: the backend stand-in, users signed up through the app, posts, screen driving. */
abstract class JobsTestBase {
    companion object {
        lateinit var backend: Backend
        private var phones = 0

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

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val component get() = (app as InjectableApplication).generatedComponent() as AppComponent2

    @Before
    fun freshInstall() { resetStores(app); stubs.host.PlayServicesHost.install(app) }

    /** Store edits the screens left waiting for the main looper finish before the test ends and its queue is dropped. */
    @After
    fun settleStores() {
        val settle = Thread { resetStores(app) }.apply { start() }
        waitUntil("the stores settled") { !settle.isAlive }
    }

    /** Signs a new number up through the app's repositories; the app is then logged in as this user. */
    protected fun signUp(username: String): TestUser = runBlocking {
        val phone = "+1555%07d".format(++phones)
        resetStores(app)
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
        TestUser(backend.userIdOf(phone)!!, username, component.userInfoDatastore.get().accessToken.first(), phone)
    }

    /** Calls the stand-in's API as [user] (form fields in the body, or the query for GET/DELETE); returns the JSON. */
    protected fun api(user: TestUser, method: String, path: String, vararg params: Pair<String, Any>): JsonElement {
        val form = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
        val inQuery = method == "GET" || method == "DELETE"
        val url = "http://127.0.0.1:${backend.port}/api/v1/$path" + if (inQuery && form.isNotEmpty()) "?$form" else ""
        val c = URI(url).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer ${user.token}")
        if (!inQuery) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
        return Json.parseToJsonElement(body).also { if (c.responseCode >= 400) throw ApiFailure(c.responseCode, body) }
    }

    class ApiFailure(val status: Int, body: String) : RuntimeException("$status $body")

    /** Uploads a small image as [user] and pins a post with it (taken with the camera, so it costs nothing). */
    protected fun newPost(user: TestUser, body: String, lat: Double = 52.52, lng: Double = 13.40): String {
        val boundary = "b0undary"
        val c = URI("http://127.0.0.1:${backend.port}/image").toURL().openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer ${user.token}")
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        c.outputStream.use {
            it.write(("--$boundary\r\nContent-Disposition: form-data; name=\"image\"; filename=\"p.jpg\"\r\n" +
                "Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n--$boundary--\r\n").toByteArray())
        }
        val url = Json.parseToJsonElement(c.inputStream.use { String(it.readBytes()) }).str("url")
        return api(user, "POST", "post", "imageUrl" to url, "body" to body, "lat" to lat, "lng" to lng, "fromCamera" to true)
            .str("identifier")
    }

    protected fun JsonElement.str(key: String) = jsonObject[key]!!.jsonPrimitive.content
    protected fun JsonElement.obj(key: String): JsonObject = jsonObject[key]!!.jsonObject

    protected fun <T : Activity> open(cls: Class<T>, intent: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply(intent)).setup().get()

    /** Runs the main looper (and lets IO threads work) until [done] holds. */
    protected fun waitUntil(what: String, done: () -> Boolean) = waitUntil({ what }, done)

    protected fun waitUntil(what: () -> String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("never happened: ${what()}")
    }

    /** Every text shown under [root] (visible views only, lists included). */
    protected fun shown(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shown(activity: Activity) = shown(activity.window.decorView)
}
