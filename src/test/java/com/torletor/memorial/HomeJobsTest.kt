/*
 * Robolectric tests of the home map screen, each starting from a user signed up through the app's
 * own auth repository, with location permission granted and a GPS fix simulated before
 * HomeActivity is built. The map and its markers are read from PlayServicesHost.map, and started
 * activities, dialogs and view-model fields are checked after the main looper has been run by
 * idle. The helpers chain: postAt signs up another user, uploads an image, posts and resets the
 * stores; signUp then registers the test's own user; launchHome records each controller so
 * closeScreens can tear every screen down after the test. The posting flows hand the picker and
 * crop results back by hand and submit through NewPostActivity.
 */
package com.torletor.memorial

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.di.AppComponent2
import app.di.InjectableApplication
import com.torletor.memorial.R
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

/** Home map jobs, from a logged-in start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobsTestBase() {
    private var phoneSeq = 0

    /**
     * A getter, so each read goes to PlayServicesHost.map as it stands at that moment.
     */
    private val map get() = PlayServicesHost.map
    /**
     * The simulated fix at 52.52, 13.405 with 5 m accuracy; the tests place posts relative to it,
     * where 0.0001° of latitude is about 11 m.
     */
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; accuracy = 5f; time = System.currentTimeMillis() }

    /**
     * Every controller launchHome builds, in order, so closeScreens can tear down all of them,
     * including those a test never closed.
     */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    /** The screens close while the main looper still runs, so none leaves a main-thread DataStore edit behind for the next test. */
    @org.junit.After
    fun closeScreens() {
        // Each teardown runs inside runCatching so one screen that fails to close does not stop
        // the rest; the idle afterwards lets queued main-thread work finish.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        idle(500)
    }


    /** A post by another user at [lat],[lng], made through the app's own upload and post APIs; its identifier. */
    private fun postAt(lat: Double, lng: Double, phone: String): String = runBlocking {
        // The poster signs up first, so the upload and post calls below run under that user's
        // session.
        signUp(phone, "poster" + phone.takeLast(4))
        // Uploads a 64-byte body as the form part named image; the url in the response is then
        // given to the post.
        val url = component.filesApi.get().uploadPostImage(MultipartBody.Part.createFormData("image", "a.jpg",
            ByteArray(64) { it.toByte() }.toRequestBody())).execute().body()!!.url!!
        // Coordinates are passed as strings; the booleans and the empty string are positional, so
        // their order must match newPost's parameters.
        val res = component.postApi.get().newPost(url, "hi", "$lat", "$lng", true, true, false, false, false, "", true)
        assertTrue(res.toString(), res.isSuccessful)
        // Resets the app's stores after posting, so the next signUp starts from them afresh.
        resetStores(app)
        // The identifier is read from the raw JSON body of the response.
        org.json.JSONObject(res.body()!!.string()).getString("identifier")
    }

    private fun signUp(phone: String, username: String) = runBlocking {
        val auth = component.authRepository.get()
        // The app's login order: send a code, verify the code the backend recorded for that phone
        // (expected to answer Success(false)), then register.
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
    }

    /**
     * Runs ms/10 rounds; each advances the looper clock 50 ms, stops early once until is true,
     * then sleeps 10 ms of real time. Example: idle(500) runs up to 50 rounds, so up to 2.5 s of
     * looper time and about 0.5 s of real sleep.
     */
    private fun idle(ms: Long = 500, until: () -> Boolean = { false }) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun launchHome(intent: android.content.Intent? = null, granted: Boolean = true): HomeActivity {
        // With granted false nothing is granted here, so the screen must ask for the permissions
        // itself.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val lm = app.getSystemService(LocationManager::class.java)
        // GPS is enabled and the fix simulated before setup, so a location is already there when
        // the screen starts listening.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(here)
        // Recorded in launched so closeScreens tears it down.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { launched += it }.get()
        idle(1000)
        return home
    }

    @Test
    fun firstFixLoadsTheNearestPostsAndDrawsTheirMarkers() {
        // 0.0001° north and east of the fix: about 11 m north and 7 m east.
        postAt(52.5201, 13.4051, "+15550005101")
        signUp("+15550005001", "homer")
        val home = launchHome()
        val marker = markerAt(52.5201, 13.4051)
        // The marker's tag carries its MapMarkerInfo; the test expects this type prefix for a post
        // marker.
        assertTrue((marker.tag as com.torletor.memorial.domain.model.MapMarkerInfo).type.startsWith("npg#"))
        // The camera is centred on the user's fix.
        assertEquals(52.52, map.camera.target.latitude, 1e-6)
    }

    /** The marker drawn at [lat],[lng], once the nearest posts have come in. */
    private fun markerAt(lat: Double, lng: Double): StandInMap.Kept {
        // Matches positions by exact equality, so the marker must carry the very coordinates the
        // post was made with.
        idle(3000) { map.markers.any { it.options.position.latitude == lat && it.options.position.longitude == lng } }
        // single fails if no marker, or more than one, sits at that point.
        return map.markers.single { it.options.position.latitude == lat && it.options.position.longitude == lng }
    }

    private fun startedActivity(home: HomeActivity, name: String): android.content.Intent? {
        var found: android.content.Intent? = null
        idle(3000) {
            // Drains the queue of started intents and keeps the first match; intents that do not
            // match are dropped, so a later call can no longer see them.
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == name }?.let { found = it }
            found != null
        }
        return found
    }

    /** Opens Home's post menu and taps the control it describes as [label] (camera or gallery post). */
    private fun postMenu(home: HomeActivity, label: Int) {
        // The post menu is found by its label, and its items appear only after it opens.
        labelled(home, home.getString(R.string.home_post_menu)).performClick()
        idle(500)
        labelled(home, home.getString(label)).performClick()
    }

    @Test
    fun mapTypeButtonTogglesSatelliteAndBack() {
        signUp("+15550005020", "abraham")
        val home = launchHome()
        // Home's root view must be as tall as the window's decor view.
        assertEquals(home.window.decorView.height, home.binding.root.height) // Home fills the window
        val button = labelled(home, home.getString(R.string.home_map_type))
        button.performClick()
        // One click switches to satellite and the next back to normal.
        assertEquals(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        button.performClick()
        assertEquals(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL, map.mapType)
    }

    @Test
    fun exploreNotificationsAndProfileOpenFromTheControlsThatSaySo() {
        signUp("+15550005021", "explorer")
        val home = launchHome()
        labelled(home, home.getString(R.string.explore)).performClick()
        assertTrue(startedActivity(home, com.torletor.memorial.ui.view.explore.ExploreActivity::class.java.name) != null)
        labelled(home, home.getString(R.string.notifications)).performClick()
        assertTrue(startedActivity(home, com.torletor.memorial.ui.view.notification.NotificationActivity::class.java.name) != null)
        labelled(home, home.getString(R.string.home_open_profile)).performClick()
        assertTrue(startedActivity(home, com.torletor.memorial.ui.view.profile.ProfileActivity::class.java.name) != null)
    }

    @Test
    fun clickingAOnePostGroupOpensThatPost() {
        // 0.0012° of longitude at this latitude is about 80 m.
        postAt(52.5200, 13.4063, "+15550005102") // about 80 m east, a group of its own
        signUp("+15550005002", "marge")
        val home = launchHome()
        val marker = markerAt(52.5200, 13.4063)
        // The group at that longitude must hold exactly one location; its identifier is what the
        // started intent must carry.
        val id = home.viewModel.posts.single { it.lng == 13.4063 }.locations.single().identifier
        assertTrue(map.click(marker))
        val next = startedActivity(home, com.torletor.memorial.ui.view.post_detail.PostDetailActivity::class.java.name)!!
        // The id is sought among the string forms of all extras, so the test does not depend on
        // the extra's key.
        assertTrue(next.extras.toString(), next.extras!!.keySet().any { next.extras!!.get(it)?.toString() == id })
    }

    @Test
    fun aGroupFartherThan100mFromTheUserOpensNothing() {
        // 0.002° north is about 220 m, beyond 100 m, so the click must start no detail screen.
        postAt(52.5220, 13.4050, "+15550005103") // about 220 m north
        signUp("+15550005003", "bart")
        val home = launchHome()
        assertTrue(map.click(markerAt(52.5220, 13.4050)))
        // startedActivity polls its full 3 s before returning null.
        assertEquals(null, startedActivity(home, com.torletor.memorial.ui.view.post_detail.PostDetailActivity::class.java.name))
    }

    @Test
    fun nearestPostsReloadOnlyAfterMovingMoreThan5km() {
        signUp("+15550005004", "lisa")
        val home = launchHome()
        // Waits until the first fix has reached the view model.
        idle(2000) { home.viewModel.lastLocation != null }
        val lm = app.getSystemService(LocationManager::class.java)
        // Each move copies the start fix, shifts its latitude and stamps fresh times so the
        // location counts as new, then idles.
        fun moveNorth(deg: Double) = Location(here).apply {
            latitude = here.latitude + deg; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }.also { shadowOf(lm).simulateLocation(it); idle(300) }
        // 0.036° is about 4 km from the start, under the 5 km threshold, so lastLocation stays at
        // the start.
        moveNorth(0.036) // 4 km
        assertEquals(here.latitude, home.viewModel.lastLocation!!.latitude, 1e-9)
        // 0.054° is about 6 km, so the view model takes the new fix and the camera follows it.
        val far = moveNorth(0.054) // 6 km
        assertEquals(far.latitude, home.viewModel.lastLocation!!.latitude, 1e-9)
        assertEquals(far.latitude, map.camera.target.latitude, 1e-9)
    }

    /** A small JPEG in the app cache, as a gallery or camera pick hands it back. */
    private fun pickedImage() = java.io.File(app.cacheDir, "picked.jpg").apply {
        // An 8×8 bitmap compressed as JPEG at quality 90 gives a small, non-empty file.
        outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Hands [image] back to the picker Home started, then the crop of it back from uCrop, as Android would. */
    private fun pickAndCrop(home: HomeActivity, image: java.io.File) {
        val pick = startedActivity(home, com.github.drjacky.imagepicker.ImagePickerActivity::class.java.name)!!
        // Delivers RESULT_OK with the image uri to the picker intent Home started.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
        crop(home, image)
    }

    private fun crop(home: HomeActivity, image: java.io.File) {
        val crop = startedActivity(home, com.yalantis.ucrop.UCropActivity::class.java.name)!!
        // The output uri comes from the crop intent Home started; the image is copied there as if
        // the crop had been written.
        val out = crop.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        image.copyTo(java.io.File(out.path!!), overwrite = true)
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out))
    }

    @Test
    fun aGalleryPickCroppedAndSubmittedBecomesANearestPost() {
        signUp("+15550005009", "maggie")
        val home = launchHome()
        postMenu(home, R.string.home_gallery_post)
        pickAndCrop(home, pickedImage())
        val next = startedActivity(home, com.torletor.memorial.ui.view.new_post.NewPostActivity::class.java.name)!!
        // The gallery path sends type Pictures and a price of 10.
        assertEquals("Pictures", next.getStringExtra("type"))
        assertEquals(10, next.getIntExtra("send_from_gallery_price", 0))
        assertTrue(java.io.File(next.getStringExtra("photo_uri")!!).length() > 0)
        val id = submitNewPost(home, next, "from my gallery") { newPost ->
            // each switch sets the field its label names
            val b = newPost.binding
            // Pairs each switch with its label in order; the assertion on the saved post below
            // reads its fields in the same order.
            assertEquals(listOf("Allow comments", "Allow ratings", "Post anonymously", "Private post (only I can see it)", "Show only on the map"),
                listOf(b.rateableCheck, b.sendFromGallerySwitch, b.notifyFollowersCheck, b.secondOptionCheckBox, b.firstOptionCheckBox).map { it.text.toString() })
            // Only sendFromGallerySwitch, labelled "Allow ratings", is switched on here.
            b.sendFromGallerySwitch.isChecked = true
        }
        val post = runBlocking { component.postApi.get().getPostDetail(id) }.body()!!
        assertEquals("from my gallery", post.body)
        // Read as comment, rate, ghost, private, map-only: comments and ratings come back allowed,
        // the rest off.
        assertEquals(listOf(true, true, false, false, false), listOf(post.canComment, post.canRate, post.isGhost, post.isPrivate, post.showOnlyInMap))
    }

    /** Opens the new-post screen Home started ([next]), submits [body] and returns the post that then shows up nearest. */
    private fun submitNewPost(home: HomeActivity, next: android.content.Intent, body: String,
                              form: (com.torletor.memorial.ui.view.new_post.NewPostActivity) -> Unit = {}): String {
        val newPost = Robolectric.buildActivity(com.torletor.memorial.ui.view.new_post.NewPostActivity::class.java, next).setup().get()
        newPost.binding.bodyInput.setText(body)
        form(newPost)
        // Identifiers of every location in every nearest group.
        fun nearest() = home.viewModel.posts.flatMap { g -> g.locations.map { it.identifier } }
        val before = nearest()
        // The submit button's sibling at index 1 in its parent must read "Send".
        assertEquals("Send", ((newPost.binding.submitButton.parent as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())   // the word on the button that submits
        newPost.binding.submitButton.performClick()
        // The screen finishing is the sign that the submit went through.
        idle(5000) { newPost.isFinishing }
        assertTrue(newPost.isFinishing)
        // Then the nearest list must grow; the difference from before must be exactly one
        // identifier.
        idle(3000) { nearest().size > before.size }
        return (nearest() - before).single()
    }

    @Test
    fun anImageSharedIntoTheAppIsCroppedForANewPostAfterThePriceCheck() {
        signUp("+15550005014", "patty")
        val image = pickedImage()
        // Launched with an ACTION_SEND intent carrying the image, so Home goes straight to the
        // crop without a picker.
        val home = launchHome(android.content.Intent(android.content.Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(image)))
        crop(home, image)
        val next = startedActivity(home, com.torletor.memorial.ui.view.new_post.NewPostActivity::class.java.name)!!
        assertEquals("Pictures", next.getStringExtra("type"))
        assertEquals(10, next.getIntExtra("send_from_gallery_price", 0))
    }

    @Test
    fun aCameraPostCostsNoPoints() {
        signUp("+15550005113", "moe")
        val moe = backend.userIdOf("+15550005113")!!
        signUp("+15550005013", "barney")
        // After gifting 15 points away, 5 MEM are left.
        runBlocking { component.financialApi.get().giftPoints(moe, 15) } // 5 MEM left, less than a gallery post costs
        val home = launchHome()
        postMenu(home, R.string.home_camera_post)
        pickAndCrop(home, pickedImage())
        val next = startedActivity(home, com.torletor.memorial.ui.view.new_post.NewPostActivity::class.java.name)!!
        // The camera path sends type DCIM.
        assertEquals("DCIM", next.getStringExtra("type"))
        submitNewPost(home, next, "from my camera")
    }

    @Test
    fun withTooFewPointsTheGalleryButtonShowsThePriceAndOpensNoPicker() {
        signUp("+15550005112", "ned")
        val ned = backend.userIdOf("+15550005112")!!
        signUp("+15550005012", "rod")
        runBlocking { component.financialApi.get().giftPoints(ned, 15) } // 20 - 15 = 5 MEM left, a gallery post costs 10
        val home = launchHome()
        postMenu(home, R.string.home_gallery_post)
        // The error dialog is found by its fragment tag.
        idle(3000) { home.supportFragmentManager.findFragmentByTag("ErrorDialog") != null }
        val error = home.supportFragmentManager.findFragmentByTag("ErrorDialog") as app.dialog.ErrorDialog
        assertEquals("A post from the gallery costs 10 MEM; you have 5 MEM", error.message)
        assertEquals(null, startedActivity(home, com.github.drjacky.imagepicker.ImagePickerActivity::class.java.name))
        // tapped again within 5 s: no second check, and no "Processing…" left that nothing closes
        val checkedAt = home.viewModel.lastFetchedAt
        error.dismiss()
        postMenu(home, R.string.home_gallery_post)
        idle(1000)
        assertEquals(checkedAt, home.viewModel.lastFetchedAt)
        // No LoadingDialog may stay attached.
        assertEquals(listOf<Any>(), home.supportFragmentManager.fragments.filterIsInstance<app.dialog.LoadingDialog>())
    }

    /** Opens the gift-card dialog from Home's gift-card card and redeems [code] in it. */
    private fun redeem(home: HomeActivity, code: String): ui.giftcard.PhoneInputFragment {
        labelled(home, home.getString(R.string.home_gift_card)).performClick()
        idle(300)
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<ui.giftcard.PhoneInputFragment>().single()
        val field = dialog.binding.phoneInput
        // Masks the input type down to its class bits; the field must take plain text.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, field.inputType and android.text.InputType.TYPE_MASK_CLASS) // a code, not a phone number
        field.setText(code)
        labelled(dialog.requireView(), home.getString(R.string.gift_card_redeem)).performClick()
        return dialog
    }

    @Test
    fun redeemingAGiftCardShowsTheNewPoints() {
        signUp("+15550005010", "abe")
        backend.addGiftCard("GIFT000035", 35)
        val home = launchHome()
        // The points start at 20 MEM.
        idle(2000) { home.binding.pointsText.text == "\$20 MEM" }
        assertTrue(home.binding.pointsText.isShown && home.binding.rateText.isShown)
        // The code goes in lower case with spaces around it, yet the points must still rise by 35,
        // from 20 to 55.
        val dialog = redeem(home, " gift000035 ")
        idle(3000) { home.binding.pointsText.text == "\$55 MEM" }
        assertEquals("\$55 MEM", home.binding.pointsText.text.toString())
        // The dialog closes after a successful redeem.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aGiftCardCodeOfTheWrongLengthIsNotSent() {
        signUp("+15550005011", "apu")
        backend.addGiftCard("GIFT00035", 35) // 9 characters: redeemable on the backend, refused by the dialog
        val home = launchHome()
        val dialog = redeem(home, "GIFT00035")
        idle(1000)
        // The dialog refuses the code with a toast and stays open.
        assertEquals(home.getString(R.string.gift_card_phone_invalid), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        // The stored points stay at 20, so nothing was redeemed.
        assertEquals(20, runBlocking { component.userInfoDatastore.get().homeScreenUserInfoFlow.first().points })
    }

    @Test
    fun aStoredDeepLinkOpensThatPostOrThePlaylistPreviewAtStart() {
        // A second home launch in the same test follows; launched records both.
        val id = postAt(48.1, 11.5, "+15550005105") // far from the other tests' map, so it shows up in no nearest list
        signUp("+15550005005", "maude")
        val home = launchHome(android.content.Intent(app, HomeActivity::class.java).putExtra("deep_link", "post=$id"))
        val next = startedActivity(home, com.torletor.memorial.ui.view.post_detail.PostDetailActivity::class.java.name)!!
        assertTrue(next.extras.toString(), next.extras!!.keySet().any { next.extras!!.get(it)?.toString() == id })

        // A playlist at the same far point, created through the app's playlist API.
        val playlist = runBlocking { component.playlistApi.get().createPlaylist("Deep", 48.1f, 11.5f) }.body()!!.identifier!!
        val again = launchHome(android.content.Intent(app, HomeActivity::class.java).putExtra("deep_link", "playlist=$playlist"))
        // The playlist link shows PlaylistDetailFragment for that identifier instead of starting
        // an activity.
        idle(3000) { again.supportFragmentManager.fragments.any { it is app.playlist.ui.PlaylistDetailFragment && it.identifier == playlist } }
        val preview = again.supportFragmentManager.fragments.filterIsInstance<app.playlist.ui.PlaylistDetailFragment>().single()
        idle(3000) { preview.binding.tvTitle.text.toString() == "Deep" }
        assertEquals("Deep", preview.binding.tvTitle.text.toString())
    }

    @Test
    fun homeAsksForNotificationsThenLocationThenOnceForAllTheTime() {
        signUp("+15550005006", "selma")
        val home = launchHome(granted = false)
        // The first request holds POST_NOTIFICATIONS alone.
        val notifications = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notifications.requestedPermissions.toList())
        // Denied with -1 (PERMISSION_DENIED); the location request must follow regardless.
        home.onRequestPermissionsResult(notifications.requestCode, notifications.requestedPermissions, intArrayOf(-1))
        idle(300)
        val location = shadowOf(home).lastRequestedPermission
        // The location request uses code 1121 and includes fine location.
        assertEquals(1121, location.requestCode)
        assertTrue(location.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine location granted (0) and the second permission denied (-1); the screen then shows
        // AllTimeLocationDialog.
        home.onRequestPermissionsResult(1121, location.requestedPermissions, intArrayOf(0, -1))
        idle(3000) { home.supportFragmentManager.fragments.any { it is app.dialog.AllTimeLocationDialog } }
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<app.dialog.AllTimeLocationDialog>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS })

        // A later launch, with the permissions already granted, must not show the dialog again.
        val next = launchHome()
        assertTrue(next.supportFragmentManager.fragments.none { it is app.dialog.AllTimeLocationDialog })
    }

    @Test
    fun theBatteryPromptComesOnEveryThirdOpen() {
        signUp("+15550005007", "mona")
        // Three launches in one test, each idled a further second; only the third may show the
        // InfoDialog.
        val homes = (1..3).map { launchHome().also { idle(1000) } }
        val prompts = homes.map { it.supportFragmentManager.fragments.filterIsInstance<app.dialog.InfoDialog>() }
        assertEquals(listOf(0, 0, 1), prompts.map { it.size })
        (prompts[2].single().binding.value as app.ui.binding.SheetBinding).c.performClick()
        assertTrue(generateSequence { shadowOf(homes[2]).nextStartedActivity }.any { it.action == android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS })
    }
}
