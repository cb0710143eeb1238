/*
 * Seeds a local backend for the job tests and adds two timing and colour helpers. SeededBackend
 * starts the backend and points the app at its port through a system property. signUp goes through
 * the app's own repositories, so the app ends logged in. The post, follow, rate and comment
 * helpers act as other users by calling the HTTP API through call with an account's bearer token.
 * Call stop at the end so the property is cleared again.
 */
package com.torletor.memorial

import android.app.Application
import android.os.Looper
import app.di.AppComponent2
import app.di.InjectableApplication
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/** The backend stand-in for the job tests, with what other users did seeded through its HTTP API. */
class SeededBackend(pageSize: Int = 10) {
    /**
     * Declared before the init block, so the backend is already started and its port known when
     * the property is set.
     */
    val backend = Backend(log = false, pageSize = pageSize).start()
    private val http = OkHttpClient()

    init { System.setProperty(HostSetting.PROPERTY, "127.0.0.1:${backend.port}") }

    fun stop() { backend.stop(); System.clearProperty(HostSetting.PROPERTY) }

    class Account(val id: Int, val token: String, val username: String)

    /** Signs a number up through the app's repositories (as the account screens do); the app stays logged in as it. */
    fun signUp(app: Application, phone: String, username: String): Account = runBlocking {
        /**
         * Clears the stores first, so each sign-up starts as a fresh install whatever an earlier
         * signUp left.
         */
        resetStores(app)
        val component = (app as InjectableApplication).generatedComponent() as AppComponent2
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        /**
         * verifyCode answers Success(false) for a number with no account yet; register then
         * creates the account.
         */
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
        /**
         * The id comes from the backend and the token from the app's own store, so seeded calls
         * act as the same user the app is logged in as.
         */
        Account(backend.userIdOf(phone)!!, component.userInfoDatastore.get().accessToken.first(), username)
    }

    /**
     * Fails the test on any non-2xx answer, quoting the path and the body. A POST without a body
     * gets an empty form, because OkHttp refuses a POST with none. Answers that don't start with a
     * brace come back as an empty JSONObject.
     */
    private fun call(token: String, path: String, method: String = "POST", body: okhttp3.RequestBody? = null): JSONObject {
        val req = Request.Builder().url("http://127.0.0.1:${backend.port}/$path").header("Authorization", "Bearer $token")
            .method(method, body ?: if (method == "POST") FormBody.Builder().build() else null).build()
        http.newCall(req).execute().use {
            val text = it.body!!.string()
            assertTrue("$path: $text", it.isSuccessful)
            return if (text.startsWith("{")) JSONObject(text) else JSONObject()
        }
    }

    /**
     * Each value is added with toString, so 35.7 is sent as "35.7" and true as "true".
     */
    private fun form(vararg p: Pair<String, Any>) = FormBody.Builder().apply { p.forEach { add(it.first, it.second.toString()) } }.build()

    /** A camera post at (lat, lng); returns its identifier. */
    fun post(by: Account, body: String, lat: Double = 35.70, lng: Double = 51.40): String {
        // A three-byte JPEG part is uploaded first, and the post is then created with the URL the
        // image endpoint returned.
        val image = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "p.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build()
        val url = call(by.token, "image", body = image).getString("url")
        return call(by.token, "api/v1/post", body = form("imageUrl" to url, "lat" to lat, "lng" to lng, "fromCamera" to true,
            "body" to body)).getString("identifier")
    }

    /** Logs [phone] in from another device (user agent [agent]) straight through the API. */
    fun loginElsewhere(phone: String, agent: String) {
        // Sends with no Authorization header and only the given User-Agent, and checks that each
        // answer succeeded.
        fun send(path: String, body: okhttp3.RequestBody) = http.newCall(Request.Builder()
            .url("http://127.0.0.1:${backend.port}/api/v1/$path").header("User-Agent", agent).post(body).build()).execute().use {
            assertTrue(it.body!!.string(), it.isSuccessful)
        }
        send("sendCode", form("phoneNumber" to phone))
        send("verifyCode", form("phoneNumber" to phone, "code" to backend.lastCode(phone)!!))
    }

    fun deletePost(by: Account, post: String) = call(by.token, "api/v1/post/$post", "DELETE")
    fun follow(by: Account, whom: Account) = call(by.token, "api/v1/user/${whom.id}/follow")
    fun rateProfile(by: Account, whom: Account, rate: Int) = call(by.token, "api/v1/user/${whom.id}/rate", body = form("rate" to rate))
    fun ratePost(by: Account, post: String, rate: Int) = call(by.token, "api/v1/post/$post/rate", body = form("rate" to rate))
    fun comment(by: Account, post: String, text: String) = call(by.token, "api/v1/post/$post/comments", body = form("comment" to text))
}

/** The contrast ratio of text in [color] on the app bar [bar] (4.5 and more reads clearly). */
fun contrastOnBar(color: Int, bar: android.view.View) =
    androidx.core.graphics.ColorUtils.calculateContrast(color, (bar.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor)

/** Runs the main looper while background threads (IO, OkHttp, Room) work, until [done] holds or ~10 s pass. */
fun idleUntil(what: String, state: () -> Any? = { "" }, done: () -> Boolean) {
    // Runs at most 400 rounds. Each round advances the main looper by 50 ms, then sleeps 10 ms of
    // real time so the other threads can progress, and checks done after each advance.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(10)
    }
    // state is evaluated only here, to add the current value to the timeout message.
    throw AssertionError("timed out waiting for $what ${state()}")
}
