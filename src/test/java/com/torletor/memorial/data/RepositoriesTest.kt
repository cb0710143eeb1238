/*
 * Checks each repository from the app component against the local backend, using the inherited
 * signUp, backend and component. The upload helper turns the files repository's success and error
 * callbacks into a returned URL by pumping the main looper. uploadImage writes a real JPEG, so its
 * bytes can be compared with what get fetches back. The failure tests compare whole Failure values
 * to check how the call adapter maps backend errors and lost connections.
 */
package com.torletor.memorial.data

import android.os.Looper
import com.torletor.memorial.R
import com.torletor.memorial.JobsTestBase
import com.torletor.memorial.data.remote.dto.response.NewPointsResponse
import com.torletor.memorial.data.repository.AuthRepositoryImpl
import com.torletor.memorial.data.repository.ReportRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Each repository the app component provides, answering against the backend stand-in through the app's own Retrofit
 * and OkHttp set-up. Left out, as the job tests drive them through their screens: explore (ExploreJobsTest: around,
 * followings, search) and profile (PeopleJobsTest j19/j20/j23, contact sync in ExploreJobsTest, fetchProfile in
 * DataLayerTest).
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : JobsTestBase() {
    private val http = OkHttpClient()

    /** Runs an upload of the files repository and waits on the main looper for the URL it hands back. */
    private fun upload(start: (onSuccess: (String) -> Unit, onError: (Int) -> Unit) -> Unit): String {
        // The callbacks set these, and the loop reads them after each idle round.
        var url: String? = null
        var error: Int? = null
        start({ url = it }, { error = it })
        // 400 rounds of 25 ms give ten seconds of looper time, plus a 10 ms real sleep per round
        // for the upload threads.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            url?.let { return it }
            // An error fails the test at once with its code, instead of waiting out the remaining
            // rounds.
            assertEquals("upload error", null, error)
            Thread.sleep(10)
        }
        throw AssertionError("the upload never finished")
    }

    private fun uploadImage(): Pair<File, String> {
        // nanoTime in the name keeps each call's file separate within the one cache directory.
        val photo = File(app.cacheDir, "photo${System.nanoTime()}.jpg")
        // Writes a blank 48 by 32 RGB image as JPEG, so the upload carries a real image file.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(48, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo)
        return photo to upload { ok, err -> component.filesRepository.get().uploadPostImage(photo, photo.name, "DCIM", ok, err) }
    }

    private fun get(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun authRepositoryListsTheSessionsAndEndsAnotherDevicesOne() = runBlocking {
        val phone = signUp("sessions").phone
        // Logs the same number in from a second device with raw requests that carry only a
        // User-Agent, so the session list gains a second entry.
        fun send(path: String, vararg form: Pair<String, String>) = http.newCall(Request.Builder().url(backend.apiBaseUrl + path)
            .header("User-Agent", "tablet-1/Android/Tab S9/34/14/58")
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()).execute().close()
        send("sendCode", "phoneNumber" to phone)
        send("verifyCode", "phoneNumber" to phone, "code" to backend.lastCode(phone)!!)
        val auth = component.authRepository.get() as AuthRepositoryImpl
        val sessions = (auth.getSessions().first() as Success).value
        // The app's own session comes first. The tablet's identifier and device name are the first
        // and third slash-separated parts of its User-Agent.
        assertEquals(listOf(true, false), sessions.map { it.isMe })
        val tablet = sessions[1]
        assertEquals(listOf("tablet-1", "Tab S9"), listOf(tablet.identifier, tablet.deviceName))
        // killSession takes the session id as an Int, hence toInt on the listed value.
        assertEquals(Success(Unit), auth.killSession(tablet.identifier, tablet.sessionId.toInt()).first())
        assertEquals(listOf(true), (auth.getSessions().first() as Success).value.map { it.isMe })
    }

    @Test
    fun filesRepositoryUploadsAPostImageThatTheUploadHostServesBack() {
        signUp("uploader")
        val (photo, url) = uploadImage()
        assertTrue(url, url.startsWith("http://127.0.0.1:${backend.port}/files/"))
        // The served bytes must equal the written file, so the upload host must keep the file
        // unchanged.
        assertArrayEquals(photo.readBytes(), get(url))
    }

    @Test
    fun postRepositoryPinsANewPostThatTheNearestPostsHold() = runBlocking {
        signUp("poster")
        val (_, image) = uploadImage()
        val posts = component.postRepository.get()
        val sent = posts.newPost(image, "Harbour", "35.71", "51.41", true, true, false, false, false, "poster", "DCIM").toList()
        assertEquals(Success(Unit), sent.first())
        assertEquals(1, component.userInfoDatastore.get().posts.first())
        val nearest = (posts.getNearest(35.70, 51.40).first() as Success).value
        // The post sits 0.01 degrees north and east of the query point, and its thumbnail is the
        // uploaded image URL itself.
        assertEquals(listOf(Triple(image, 35.71, 51.41)), nearest.posts.map { Triple(it.thumbnail, it.lat, it.lng) })
    }

    @Test
    fun userRepositoryTakesBackAProfileRate() = runBlocking {
        val bob = signUp("rated").id
        // The later signUp is the account the calls act for, so rater rates bob.
        signUp("rater")
        val users = component.userRepository.get()
        assertEquals(Success(Unit), users.rateProfile(bob, 4).first())
        assertEquals(4, (users.getUserProfile(bob).first() as Success).value.myProfileRate)
        assertEquals(Success(Unit), users.deleteRateProfile(bob).first())
        val profile = (users.getUserProfile(bob).first() as Success).value
        // Deleting the rate returns both this user's rate and the raters count to 0.
        assertEquals(listOf(0, 0), listOf(profile.myProfileRate, profile.profileRatersCount))
    }

    @Test
    fun reportRepositoryBlocksAUserAndListsThemUntilUnblocked() = runBlocking {
        val bob = signUp("blocked").id
        signUp("blocker")
        val reports = component.reportRepository.get() as ReportRepositoryImpl
        assertEquals(Success(Unit), reports.blockUser(bob).first())
        assertEquals(listOf("blocked"), (reports.getBlockedUsersList(1).first() as Success).value.data.map { it.username })
        assertEquals(Success(Unit), reports.unBlockUser(bob).first())
        assertEquals(listOf<String>(), (reports.getBlockedUsersList(1).first() as Success).value.data.map { it.username })
    }

    @Test
    fun financialRepositoryConsumesAGiftCardIntoThePoints() = runBlocking {
        signUp("spender")
        backend.addGiftCard("GIFT35", 35)
        // 20 points to start with, plus the card's 35.
        assertEquals(Success(NewPointsResponse(55)), component.financialRepository.get().consumeGiftCard("gift35").first())
    }

    @Test
    fun theCallAdapterTurnsAnErrorAnswerIntoAFailureWithTheBackendsMessage() = runBlocking {
        val bob = signUp("receiver").id
        signUp("giver")
        val financial = component.financialRepository.get()
        assertEquals(Success(Unit), financial.giftPoints(bob, 5).first())
        // The giver starts with 20 points. After gifting 5, 15 remain, so 16 fails, and the
        // backend's message must reach the Failure unchanged.
        assertEquals(Failure(RequestError(message = "You have only 15 MEM")), financial.giftPoints(bob, 16).first())
    }

    @Test
    fun theCallAdapterTurnsAnUnreachableBackendIntoTheNetworkFailure() = runBlocking {
        signUp("offline")
        val port = backend.port
        backend.stop()
        try {
            // With the backend stopped the call cannot connect, and the adapter must map that to
            // the network message id instead of a backend message.
            assertEquals(Failure(RequestError(messageId = R.string.error_msg_network)), component.financialRepository.get().consumeGiftCard("GIFT35").first())
        } finally {
            // Restarted on the same port in finally, so the backend is back at the address the app
            // uses even when the assertion fails.
            backend.start(port)
        }
    }

    @Test
    fun playlistRepositoryCreatesAPlaylistAndAddsAnUploadedTrack() = runBlocking {
        signUp("listener")
        val playlists = component.playlistRepository.get()
        val id = (playlists.createPlaylist("Evening walk", 35.7f, 51.4f).first() as Success).value.identifier
        // A four-byte audio part named music, which uploadMusic sends under the new playlist's
        // identifier.
        val song = MultipartBody.Part.createFormData("music", "song.mp3", byteArrayOf(1, 2, 3, 4).toRequestBody("audio/mpeg".toMediaType()))
        val url = upload { ok, err -> component.filesRepository.get().uploadMusic(id, song, ok, err) }
        // The uploaded URL is stored as the track's url, and getPlaylist must return it unchanged.
        assertTrue(playlists.insertMusic(id, "Song", "Band", url).first() is Success)
        val playlist = (playlists.getPlaylist(id).first() as Success).value
        assertEquals("Evening walk", playlist.title)
        assertEquals(listOf(Triple("Song", "Band", url)), playlist.musics.map { Triple(it.title, it.artists, it.url) })
    }
}
