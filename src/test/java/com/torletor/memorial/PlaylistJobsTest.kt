/*
 * Drives the playlist screens end to end under Robolectric. Each test signs users up and seeds
 * playlists over real HTTP, opens activities, taps views, then checks both what the screens show
 * and what the backend returns afterwards. The idle helper is the shared clock: it advances the
 * main looper in 50 ms steps and gives background threads real time until a condition holds. Tests
 * that listen together also run a local snapcast server or hub inside try and stop it in finally.
 * Robolectric only records service starts, so those tests hand the recorded starts to the
 * SnapService bound in the @Before method.
 */
package com.torletor.memorial

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.playlists.UserPlaylistsBottomSheet
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.snapcast.SnapClientState
import stubs.snapcast.SnapGroup
import stubs.snapcast.SnapServer
import stubs.snapcast.SnapStream
import com.torletor.memorial.service.SnapService
import com.torletor.snapcast.SnapClient
import com.torletor.snapcast.control.json.ServerStatus
import java.time.Duration

/** The device's audio output (a primary output at 48 kHz), which Robolectric lacks; SnapClient reads its rate. */
@org.robolectric.annotation.Implements(className = "android.media.AudioSystem", isInAndroidSdk = false)
class AudioOutputShadow {
    companion object {
        @JvmStatic @org.robolectric.annotation.Implementation
        fun getPrimaryOutputSamplingRate(): Int = 48000
    }
}

/** Playlists browsed from a profile or the map, managed on the detail screen and listened to together, against the backend, hub and snapcast stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest : JobsTestBase() {
    /**
     * One client serves every direct backend call and upload in this class, so connections are
     * pooled across calls.
     */
    private val http = OkHttpClient()

    /**
     * Set before each test by bindSnapService; the play tests deliver recorded starts to this
     * instance, so its fields are what they assert on.
     */
    private lateinit var snap: SnapService

    /** Binding SnapService hands back the service's own binder, as the system does (Robolectric's default is null). */
    @Before
    fun bindSnapService() {
        // The service is created but not started; onStartCommand runs only when a test passes it
        // an intent.
        snap = Robolectric.buildService(SnapService::class.java).create().get()
        // Registers snap's binder for that component, so a bindService from the app connects to
        // this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, SnapService::class.java), snap.onBind(null))
    }

    /**
     * Signs a phone number up through the app's own AuthRepository and returns the access token
     * stored afterwards. The code comes from the backend's record for that phone, so
     * sendVerifyCode must succeed first. verifyCode must yield Success(false) for these fresh
     * numbers before register names the user "Nick <username>", the nickname later screens show.
     */
    private fun signUp(phone: String, username: String) = runBlocking {
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
        // Read last so the block returns the token stored by register.
        component.userInfoDatastore.get().accessToken.first()
    }

    /** The backend as another device of the user would call it. */
    private fun call(token: String, method: String, path: String, vararg form: Pair<String, String>, base: String = backend.apiBaseUrl): String {
        // GET gets a null body because OkHttp refuses a body for GET and requires one for POST or
        // PATCH; for other methods the pairs become a form body, which may be empty.
        val body = if (method == "GET") null else FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val req = Request.Builder().url(base + path).header("Authorization", "Bearer $token").method(method, body).build()
        // A non-2xx status fails the test with the response's description; the body is read inside
        // use, so the response is closed either way.
        http.newCall(req).execute().use { r -> assertTrue(r.toString(), r.isSuccessful); return r.body!!.string() }
    }

    /** A playlist with two uploaded tracks, made by [token]'s user. */
    private fun seedPlaylist(token: String, title: String, lat: String = "35.7", lng: String = "51.4"): String {
        // The creation response carries the new playlist's identifier, which later calls and
        // screens use.
        val id = JSONObject(call(token, "POST", "playlist", "title" to title, "lat" to lat, "lng" to lng)).getString("identifier")
        for (name in listOf("First", "Second")) {
            // Each track is uploaded first as a multipart "music" part. The URL the upload server
            // returns is then added to the playlist under the track's name, so the playlist ends
            // with First and Second in that order.
            val part = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("music", "$name.mp3", "ID3 $name".toByteArray().toRequestBody("audio/mpeg".toMediaType())).build()
            val up = Request.Builder().url(backend.uploadBaseUrl + "music").header("Authorization", "Bearer $token").post(part).build()
            val url = http.newCall(up).execute().use { JSONObject(it.body!!.string()).getString("url") }
            call(token, "POST", "playlist/$id", "music" to url, "title" to name)
        }
        return id
    }

    /**
     * Polls until [until] holds. Each of at most 300 rounds advances the main looper by 50 ms of
     * Robolectric time, checks, then sleeps 10 ms of real time so network and service threads can
     * post results. The condition is first checked after one idle step, and after 300 failed
     * rounds (15 s of looper time) the test fails.
     */
    private fun idle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("the screen did not settle")
    }

    private fun RecyclerView.row(i: Int): View {
        // A spec of 0 is UNSPECIFIED, so the list measures freely. Laying it out 1080 by 4000 px
        // binds holders for the rows in view; without that, findViewHolderForAdapterPosition
        // returns null and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun openDetail(id: String): PlaylistDetailActivity {
        val intent = Intent(app, PlaylistDetailActivity::class.java).putExtra("playlist_identifier", id)
        val activity = Robolectric.buildActivity(PlaylistDetailActivity::class.java, intent).setup().get()
        // Waits for the Loaded state and exactly two rows, matching the two tracks seedPlaylist
        // adds; a playlist with another count never settles here.
        idle { activity.loadState == PlaylistDetailActivity.LoadState.Loaded && activity.binding.musicList.adapter?.itemCount == 2 }
        return activity
    }

    /**
     * True when labelled finds the string without throwing, false on any failure.
     */
    private fun labelledShown(activity: Activity, label: Int) = runCatching { labelled(activity, activity.getString(label)) }.isSuccess

    private inline fun <reified T : DialogFragment> FragmentActivity.shown(): T {
        // Flushes pending commits so a dialog just shown is in the fragment list; single then
        // fails if there is none, or more than one, of that type.
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun aUsersPlaylistsOpenFromTheirProfileAndAnItemOpensTheDetail() {
        val ownerToken = signUp("+15550001001", "owner")
        val id = seedPlaylist(ownerToken, "Road songs")
        val ownerId = backend.userIdOf("+15550001001")!!
        resetStores(app)
        signUp("+15550001002", "visitor")

        val intent = Intent(app, UserProfileActivity::class.java).putExtra("user_id", ownerId)
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        lateinit var header: View
        // The header may not exist until the profile loads, so the lookup repeats and the view is
        // kept once found.
        idle { screen.get().findViewById<View>(R.id.userHeaderPlaylists)?.also { header = it } != null }
        header.performClick()
        screen.get().shown<UserPlaylistsBottomSheet>()
        screen.recreate() // a rotation: the sheet comes back with the owner's playlists, not the visitor's
        val profile = screen.get()
        val sheet = profile.shown<UserPlaylistsBottomSheet>()
        // One row: the single playlist seeded for the owner.
        idle { sheet.binding.playlistsList.adapter?.itemCount == 1 }
        sheet.binding.playlistsList.row(0).performClick()

        // The start is only recorded, so the test checks the recorded intent's target class and
        // identifier extra.
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(PlaylistDetailActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("playlist_identifier"))
    }

    @Test
    fun theOwnerRemovesATrackOnTheDetailScreen() {
        val token = signUp("+15550001003", "deejay")
        val id = seedPlaylist(token, "Mix")
        val activity = openDetail(id)
        assertEquals("Mix", activity.binding.playlistTitle.text.toString())

        // row(0) lays the list out first; the cast fails if the adapter uses another holder type.
        val holder = activity.binding.musicList.run { row(0); findViewHolderForAdapterPosition(0) } as app.adapter.PlaylistAdapter.PlaylistViewHolder
        holder.binding.removeButton.performClick()
        // The removal goes through the confirm dialog's confirm button.
        activity.shown<app.dialog.MessageDialog>().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle { activity.binding.musicList.adapter?.itemCount == 1 }
        // The backend must then hold only the second track, which shows it was the first row's
        // track that went.
        val musics = JSONObject(call(token, "GET", "playlist/$id")).getJSONArray("musics")
        assertEquals(listOf("Second"), (0 until musics.length()).map { musics.getJSONObject(it).getString("title") })
    }

    @Test
    fun addMusicStartsThePickAndTheMoreSheetEditsTheTitleAndDeletesThePlaylist() {
        val token = signUp("+15550001004", "curator")
        val id = seedPlaylist(token, "Old title")
        val activity = openDetail(id)
        // With two tracks the list is shown and the empty label is absent.
        assertTrue(activity.binding.musicList.isShown && !labelledShown(activity, R.string.playlist_empty))
        // The permission is granted before the tap; the assertion then reads the picker intent
        // Robolectric recorded.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        labelled(activity, activity.getString(R.string.add_music)).performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Opens the more sheet and taps its row labelled [row], using control() to reach the
        // clickable view for that label.
        fun more(row: Int) {
            labelled(activity, activity.getString(R.string.playlist_more)).performClick()
            labelled(activity.shown<app.ui.fragments.PlaylistMoreBottomSheet>().requireView(), activity.getString(row)).control().performClick()
        }
        more(R.string.playlist_edit)
        val edit = activity.shown<app.ui.updateplaylist.UpdatePlaylistDialog>()
        // Compares pixels with 240 dp: at density 2.0 the dialog must be wider than 480 px.
        idle { edit.binding.root.width > 240 * app.resources.displayMetrics.density } // a readable dialog, not a strip
        edit.binding.playlistTitle.setText("New title")
        edit.binding.saveButton.performClick()
        // The poll calls the backend each round until the new title is stored.
        idle { JSONObject(call(token, "GET", "playlist/$id")).getString("title") == "New title" }

        more(R.string.playlist_delete)
        activity.shown<app.dialog.MessageDialog>().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Deleting closes the screen, and the user's playlist list is then empty.
        idle { activity.isFinishing }
        assertEquals(0, JSONArray(call(token, "GET", "playlist/list")).length())
    }

    @Test @org.robolectric.annotation.Config(shadows = [AudioOutputShadow::class])
    fun listeningTogetherConnectsTheSnapcastControlAndTheMirrorFollowsTheServer() {
        // A snapcast server with one playing stream and one group holding client phone-1 listens
        // on the port one above SnapClient.PORT; the finally stops it even when an assertion
        // fails.
        val server = SnapServer(log = false).apply {
            streams += SnapStream("stream-1", "playing", "pipe:///tmp/snapfifo")
            groups += SnapGroup("group-1", "stream-1", clients = mutableListOf(SnapClientState("phone-1", "Phone")))
        }.start(SnapClient.PORT + 1)
        try {
            val id = seedPlaylist(signUp("+15550001005", "host"), "Live")
            // The playlist and its screen are open before the service starts.
            openDetail(id)
            // The hub's playlistJoined starts the service this way.
            val service = Robolectric.buildService(SnapService::class.java, Intent("ACTION_START")).create().startCommand(0, 1).get()
            val client = service.snapClient!!
            // serverStatus is private, so it is read by reflection; mirror() returns the client's
            // current copy at each call, null until one arrives.
            val field = SnapClient::class.java.getDeclaredField("serverStatus").apply { isAccessible = true }
            fun mirror() = field.get(client) as ServerStatus?
            idle { mirror()?.getClient("phone-1") != null }
            // The first status must place group-1 on stream-1, as the server set it.
            assertEquals("stream-1", mirror()!!.getGroup("group-1").streamId)

            // Changes made on the server must reach the client: its volume becomes 40 and muted,
            // then the group is muted.
            server.setVolume("phone-1", 40, muted = true)
            idle { mirror()!!.getClient("phone-1").volume.percent == 40 }
            assertTrue(mirror()!!.getClient("phone-1").volume.muted)
            server.setMute("group-1", true)
            idle { mirror()!!.getGroup("group-1").isMuted }
        } finally {
            server.stop()
        }
    }

    /** Home started logged in through the splash screen, as the launcher starts it, with a location fix at [lat],[lng]. */
    private fun launchHomeAt(lat: Double, lng: Double): org.robolectric.android.controller.ActivityController<com.torletor.memorial.ui.view.home.HomeActivity> {
        // Permissions are granted and a GPS fix is simulated before any activity starts, so Home
        // can read a location when it comes up.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        val lm = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
        // Home is not built directly: splash decides where a logged-in user goes, and the intent
        // it records is used to build Home.
        val splash = Robolectric.buildActivity(com.torletor.memorial.ui.view.splash.SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Waits until splash has recorded a start; the intent is captured inside the condition.
        idle { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(com.torletor.memorial.ui.view.home.HomeActivity::class.java, next).setup()
    }

    @Test
    fun aPlaylistMarkerOpensItsPreviewAndTheOpenButtonTheFullScreen() {
        // Seeded at 48.85, 2.35, the same place as the fix Home gets.
        val id = seedPlaylist(signUp("+15550001006", "mapper"), "Nearby", "48.85", "2.35") // the only one there
        resetStores(app)
        signUp("+15550001007", "walker")
        val home = launchHomeAt(48.85, 2.35).get()
        val map = stubs.host.PlayServicesHost.map
        // singleOrNull is null while no marker, or more than one, has that type, so the wait below
        // needs exactly one.
        fun playlistMarker() = map.markers.singleOrNull { (it.tag as? com.torletor.memorial.domain.model.MapMarkerInfo)?.type == "npl#0" }
        idle { playlistMarker() != null }
        assertTrue(map.click(playlistMarker()!!))
        val preview = home.shown<app.playlist.ui.PlaylistDetailFragment>()
        idle { preview.binding.tvTitle.text.toString() == "Nearby" }
        // The two seeded tracks give this count.
        assertEquals("2 Musics", preview.binding.tvMusicCount.text.toString())
        // a read-only list: each track's title shows, on the preview and on the playlist screen it opens
        idle { preview.binding.rvMusics.childCount == 2 }
        listOf("First", "Second").forEach { labelled(preview.requireView(), it) }
        preview.binding.btnOpenPlaylist.performClick()
        // Pops recorded starts until one targets the detail screen. The sequence ends at the first
        // null, and first then throws if nothing matched.
        val next = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == PlaylistDetailActivity::class.java.name }
        assertEquals(id, next.getStringExtra("playlist_identifier"))
        // The detail screen is built from that same intent to check it lists both tracks too.
        val screen = Robolectric.buildActivity(PlaylistDetailActivity::class.java, next).setup().get()
        idle { screen.binding.musicList.childCount == 2 }
        listOf("First", "Second").forEach { labelled(screen, it) }
    }

    /** The next service start the app asked for with [action] (Robolectric only records it; the test delivers it). */
    private fun startedService(action: String): Intent {
        var found: Intent? = null
        // Each round drains recorded service starts until one has [action]; starts with other
        // actions are consumed and dropped.
        idle { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == action }?.also { found = it } != null }
        return found!!
    }

    @Test @org.robolectric.annotation.Config(shadows = [AudioOutputShadow::class])
    fun playJoinsTheSessionAndTheMiniPlayerShowsAndMutesIt() {
        // The hub listens on the port one above the backend's; the wait below makes sure the user
        // is online on it before play is pressed.
        val hub = stubs.hub.Hub(backend, log = false).start(backend.port + 1)
        try {
            val id = seedPlaylist(signUp("+15550001008", "listener"), "Together")
            val home = launchHomeAt(35.7, 51.4)
            idle { backend.userIdOf("+15550001008") in hub.onlineUsers() }
            // Home goes to the background while the detail screen is in front, and comes back
            // after that screen finishes.
            home.pause().stop()
            val detail = openDetail(id)
            labelled(detail, detail.getString(R.string.playlist_play)).performClick()
            // The recorded ACTION_START is handed to the bound service with start id 1.
            snap.onStartCommand(startedService("ACTION_START"), 0, 1)
            detail.finish()
            home.restart().start().resume()
            val mini = home.get().binding.snapView
            // The mini player's text names the playlist and the nickname signUp gave the owner.
            idle { mini.binding.timeText.text.toString() == "Playing Together by Nick listener" }
            assertEquals(View.VISIBLE, mini.visibility)

            // Tapping play in the mini player asks for ACTION_MUTE; once that is delivered, the
            // music stream must be muted.
            mini.binding.playButton.performClick()
            snap.onStartCommand(startedService("ACTION_MUTE"), 0, 2)
            assertTrue(app.getSystemService(android.media.AudioManager::class.java).isStreamMute(android.media.AudioManager.STREAM_MUSIC))
        } finally {
            // The player and the hub are stopped even when the test fails.
            snap.stopPlayer()
            hub.stop()
        }
    }

    @Test @org.robolectric.annotation.Config(shadows = [AudioOutputShadow::class])
    fun playWhileAnotherPlaylistsSessionRunsAsksFirstThenSwitches() {
        val hub = stubs.hub.Hub(backend, log = false).start(backend.port + 1)
        try {
            val token = signUp("+15550001009", "switcher")
            val first = seedPlaylist(token, "First")
            val second = seedPlaylist(token, "Second")
            launchHomeAt(35.7, 51.4)
            idle { backend.userIdOf("+15550001009") in hub.onlineUsers() }
            // A session for the first playlist is running before the second one is played.
            openDetail(first).binding.playButton.performClick()
            snap.onStartCommand(startedService("ACTION_START"), 0, 1)

            val detail = openDetail(second)
            labelled(detail, detail.getString(R.string.playlist_play)).performClick()
            // Playing another playlist while a session runs shows an options dialog first.
            val ask = detail.shown<app.dialog.OptionsDialog>()
            (ask.binding as Lazy<*>).value.let { it as app.ui.binding.DialogBinding }.c.performClick()
            // After the dialog, a second ACTION_START (start id 2) must switch the service to the
            // second playlist.
            snap.onStartCommand(startedService("ACTION_START"), 0, 2)
            assertEquals(second, snap.activeIdentifier)
            assertEquals("Second", snap.trackTitle)
        } finally {
            snap.stopPlayer()
            hub.stop()
        }
    }

    /** mp3 files the picker hands back (file Uris), each with the title, artist and duration tags the app reads. */
    private fun tracks(vararg titles: String): List<android.net.Uri> = titles.map { t ->
        val uri = android.net.Uri.fromFile(java.io.File(app.cacheDir, "$t.mp3").apply { writeBytes("ID3 $t".toByteArray()) })
        // Robolectric's retriever returns the values registered for this data source, so a
        // MediaMetadataRetriever pointed at the file's Uri reads these tags.
        val source = org.robolectric.shadows.util.DataSource.toDataSource(app, uri)
        for ((key, value) in listOf(7 to t, 2 to "Artist $t", 9 to "1000"))
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, key, value)
        uri
    }

    /** Answers [activity]'s open audio picker with [uris], as Android returns a multiple pick. */
    private fun pick(activity: Activity, uris: List<android.net.Uri>) {
        // Finds the pending picker request among recorded for-result starts, skipping the others;
        // ACTION_OPEN_DOCUMENT and ACTION_GET_CONTENT both count.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action in listOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT) }
        // A multiple pick comes back as ClipData: the first Uri makes the clip and each later one
        // is added as an item. An empty list leaves clipData unset, so the result carries no Uris.
        val data = Intent().apply { if (uris.isNotEmpty()) clipData = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } } }
        // Delivered as RESULT_OK for the request's own intent, which Robolectric matches to the
        // caller.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    /**
     * A set, so the backend's order and any duplicates do not matter.
     */
    private fun titlesOn(token: String, id: String) =
        JSONObject(call(token, "GET", "playlist/$id")).getJSONArray("musics").let { m -> (0 until m.length()).map { m.getJSONObject(it).getString("title") }.toSet() }

    /** The detail screen's rows once none is loading: title and artist of each. */
    private fun settledRows(activity: PlaylistDetailActivity, count: Int): List<String> {
        fun adapter() = activity.binding.musicList.adapter as app.adapter.PlaylistAdapter?
        idle { adapter()?.let { a -> a.itemCount == count && a.musics.none { it.isLoading } } == true }
        // Each row is laid out through row() before its holder is read, giving "title / artist"
        // for each position.
        return (0 until count).map { i -> (activity.binding.musicList.run { row(i); findViewHolderForAdapterPosition(i) } as app.adapter.PlaylistAdapter.PlaylistViewHolder)
            .binding.let { "${it.titleText.text} / ${it.artistText.text}" } }
    }

    @Test
    fun tracksPickedOnThePlaylistScreenAreUploadedAddedAndListed() {
        val token = signUp("+15550001010", "picker")
        val id = seedPlaylist(token, "Picks")
        val activity = openDetail(id)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        activity.binding.addMusicButton.performClick()
        pick(activity, tracks("Third", "Fourth"))
        // Two picked tracks plus the two seeded ones make four rows.
        val rows = settledRows(activity, 4)
        assertTrue(rows.toString(), rows.containsAll(listOf("Third / Artist Third", "Fourth / Artist Fourth")))
        assertEquals(setOf("First", "Second", "Third", "Fourth"), titlesOn(token, id))
    }

    @Test
    fun aFailedUploadShowsRetryWhichUploadsAgain() {
        val token = signUp("+15550001011", "retrier")
        // Created with no tracks, so the only row is the music passed in the intent.
        val id = JSONObject(call(token, "POST", "playlist", "title" to "Retry", "lat" to "35.7", "lng" to "51.4")).getString("identifier")
        val file = java.io.File(app.cacheDir, "late.mp3") // not there yet, so the first upload fails
        val music = com.torletor.memorial.data.remote.dto.DeviceMusic("Late", "Someone", filePath = file.path, fileName = "late")
        val intent = Intent(app, PlaylistDetailActivity::class.java).putExtra("playlist_identifier", id)
            .putParcelableArrayListExtra("playlist_musics", arrayListOf(music))
        val activity = Robolectric.buildActivity(PlaylistDetailActivity::class.java, intent).setup().get()
        // Waits until the row stops loading, which here is after the upload failed.
        settledRows(activity, 1)
        val retry = (activity.binding.musicList.run { row(0); findViewHolderForAdapterPosition(0) } as app.adapter.PlaylistAdapter.PlaylistViewHolder).binding.retryButton
        assertEquals(View.VISIBLE, retry.visibility)
        // The file exists from here on, so the upload after retry can succeed.
        file.writeBytes("ID3 late".toByteArray())
        retry.performClick()
        idle { titlesOn(token, id) == setOf("Late") }
        assertEquals(listOf("Late / Someone"), settledRows(activity, 1))
    }

    @Test
    fun homesAudioPickCreatesAPlaylistAtTheUserAndOpensItWithTheTracks() {
        val token = signUp("+15550001012", "composer")
        val controller = launchHomeAt(35.7, 51.4)
        try {
            val home = controller.get()
            // The pick uses the user's fix, so this waits for the location helper to have one.
            idle { home.locationHelper.lastLocation != null }
            home.findViewById<View>(R.id.galleryButton).performClick()
            // An empty pick must create no playlist: the looper is drained, then the backend list
            // is checked.
            pick(home, emptyList()) // an empty pick starts nothing
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, JSONArray(call(token, "GET", "playlist/list")).length())

            home.findViewById<View>(R.id.galleryButton).performClick()
            pick(home, tracks("Fifth", "Sixth"))
            var next: Intent? = null
            // Pops recorded starts until one targets the detail screen, keeping that intent.
            idle { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == PlaylistDetailActivity::class.java.name }?.also { next = it } != null }
            val detail = Robolectric.buildActivity(PlaylistDetailActivity::class.java, next).setup().get()
            assertEquals(setOf("Fifth / Artist Fifth", "Sixth / Artist Sixth"), settledRows(detail, 2).toSet())
            val id = next!!.getStringExtra("playlist_identifier")!!
            assertEquals(setOf("Fifth", "Sixth"), titlesOn(token, id))
            val created = JSONObject(call(token, "GET", "playlist/$id"))
            assertEquals("Fifth", created.getString("title")) // at the user's fix
            // Rounded to one decimal: 35.7004 becomes round(357.004) = 357, so 35.7.
            assertEquals(listOf(35.7, 51.4), listOf(created.getDouble("lat"), created.getDouble("lng")).map { Math.round(it * 10) / 10.0 })
        } finally {
            // The controller is destroyed in finally, whatever the outcome.
            controller.pause().stop().destroy()
        }
    }
}
