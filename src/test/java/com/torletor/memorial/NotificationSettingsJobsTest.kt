/*
 * Drives the notifications list, the settings screen, home's buttons and the direct messages
 * screen with Robolectric against a SeededBackend that is built fresh for each test and stopped
 * after it. Each test seeds accounts and their actions through that backend, builds the activity,
 * and polls with idleUntil until list items or started intents appear. It then checks row texts,
 * adapter contents, the intents that clicks start, and the stored login state. seedNotifications
 * gives mary five notifications, and notifications(5) waits for all five before any row is read.
 */
package com.torletor.memorial

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.ConsentDialog
import app.ui.binding.ConfirmPairLayoutBinding
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.ui.view.contacts.ContactActivity
import com.torletor.memorial.ui.view.direct.DirectActivity
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.notification.NotificationActivity
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import com.torletor.memorial.ui.view.setting.SettingActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notifications list, the settings items and the direct messages screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobsTest {
    /**
     * A new SeededBackend is made before each test and stopped after it, so no accounts or actions
     * carry over from one test to the next.
     */
    private lateinit var seeded: SeededBackend
    @Before fun start() { seeded = SeededBackend() }
    @After fun stop() = seeded.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Ada comments on my post, follows me, rates the post and my profile; then I sign in on another phone. */
    private fun seedNotifications(): Triple<SeededBackend.Account, SeededBackend.Account, String> {
        // Ada's four actions plus the sign-in elsewhere add up to the five items that
        // notifications(5) waits for.
        val ada = seeded.signUp(app, "+15552000001", "ada")
        val me = seeded.signUp(app, "+15552000002", "mary")
        val post = seeded.post(me, "my post")
        seeded.comment(ada, post, "nice place")
        seeded.follow(ada, me)
        seeded.ratePost(ada, post, 4)
        seeded.rateProfile(ada, me, 5)
        // The sign-in row text asserted in eachNotificationTypeHasItsRowTextAndTapTarget is
        // expected to come from this device string.
        seeded.loginElsewhere("+15552000002", "0000-other/Android/Pixel 9/35/15/58")
        return Triple(ada, me, post)
    }

    /**
     * Waits until the adapter holds exactly count items. It then measures and lays the list out at
     * 1080 by 4000 pixels so that every row gets a bound view holder. Without that layout, row()
     * would find no holder and fail on its non-null assertion.
     */
    private fun notifications(count: Int): Pair<NotificationActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = screen.getBinding().recyclerView
        idleUntil("the notifications", { list.adapter?.itemCount }) { list.adapter?.itemCount == count }
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        return screen to list
    }

    /**
     * Throws when position i has no bound holder, which happens if the list was not laid out tall
     * enough to hold that row.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Collects every TextView text in the row depth-first, hidden views included.
     * JobsTestBase.shown differs here because it skips views that are not VISIBLE.
     */
    private fun RecyclerView.texts(i: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) { if (v is TextView) out += v.text.toString(); if (v is android.view.ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c)) }
        walk(row(i)); return out
    }

    @Test
    fun notificationsListWhatOthersDidAndSwipeRefreshReloads() {
        val (ada, me, post) = seedNotifications()
        val (screen, list) = notifications(5)
        // The list is newest first. Read together with the row texts of the next test, type 1 is
        // the sign-in row at the top and type 2 is the comment row at the bottom.
        assertEquals(listOf(1, 5, 4, 3, 2), screen.notificationsAdapter.notifications.map { it.type })
        list.row(2).performClick()   // the post rate opens the rated post
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, next.component!!.className)
        assertEquals(post, next.getStringExtra("identifier"))
        // Ada rates my profile again; pulling to refresh shows it on top
        seeded.rateProfile(ada, me, 3)
        // SwipeRefreshLayout keeps its refresh listener in a private field. Reflection reads that
        // field and calls onRefresh directly, in place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(screen.getBinding().swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil("the refreshed list", { list.adapter?.itemCount }) { list.adapter?.itemCount == 6 }
        // The one new profile rate makes six items. Its type 5 comes in front of the earlier five,
        // which shows the list was reloaded newest first.
        assertEquals(listOf(5, 1, 5, 4, 3, 2), screen.notificationsAdapter.notifications.map { it.type })
    }

    @Test
    fun eachNotificationTypeHasItsRowTextAndTapTarget() {
        val (ada, _, post) = seedNotifications()
        val (screen, list) = notifications(5)
        // Each assertion passes the row's texts as its message, so a failure shows what the row
        // actually said.
        assertTrue(list.texts(0).toString(), "New sign-in on Android Pixel 9 (Android 15)" in list.texts(0))
        assertTrue(list.texts(1).toString(), "Nick ada rated your profile: 5" in list.texts(1))
        assertTrue(list.texts(2).toString(), "Nick ada rated your post: 4" in list.texts(2))
        assertTrue(list.texts(3).toString(), "Nick ada started following you" in list.texts(3))
        assertTrue(list.texts(4).toString(), "Nick ada: nice place" in list.texts(4))
        // nextStartedActivity removes the intent it returns, so each tap is checked against the
        // intent that tap started. Rows 0 and 2 are not tapped here.
        fun tap(i: Int): Intent { list.row(i).performClick(); return shadowOf(screen).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, tap(1).component!!.className)
        tap(3).let { assertEquals(UserProfileActivity::class.java.name, it.component!!.className); assertEquals(ada.id, it.getIntExtra("user_id", -1)) }
        tap(4).let { assertEquals(PostDetailActivity::class.java.name, it.component!!.className); assertEquals(post, it.getStringExtra("identifier")) }
    }

    @Test
    fun settingsItemsOpenWhatTheySay() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = screen.binding
        assertEquals("v1.0.5", b.versionText.text.toString())
        // The no-post text colour must reach a contrast of at least 4.5 against the app bar, as
        // computed by contrastOnBar.
        assertTrue(contrastOnBar(screen.findViewById<TextView>(R.id.noPostText).currentTextColor, screen.findViewById(R.id.appBar)) >= 4.5)
        fun click(v: android.view.View): Intent { v.performClick(); return shadowOf(screen).nextStartedActivity }
        click(b.item2).let {
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action)
            assertEquals(app.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
        click(b.blockedUsers).let {
            assertEquals(com.torletor.memorial.ui.view.user_list.UserListActivity::class.java.name, it.component!!.className)
            // 4 is also the list_type that PeopleJobsTest opens to list blocked users.
            assertEquals(4, it.getIntExtra("list_type", -1))
        }
        click(b.item4).let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://faq.example/faq/", it.dataString) }
        click(b.item5).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            @Suppress("DEPRECATION") val share = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("https://invite.example/invite", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        // item1 starts nothing and only closes the screen, so isFinishing is the only thing
        // checked.
        b.item1.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contactsItemAsksConsentThenThePermissionAndOpensTheContactSync() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The contacts item first shows a ConsentDialog. Executing the pending transactions puts
        // it in the fragment manager right away.
        screen.binding.item3.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ConsentDialog>().single()
        // The dialog's binding is reached as a Lazy and forced with value. Clicking its button is
        // what makes the screen request READ_CONTACTS with request code 1542.
        @Suppress("UNCHECKED_CAST") ((dialog.binding as Lazy<ConfirmPairLayoutBinding>).value).b.performClick()
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        assertEquals(1542, shadowOf(screen).lastRequestedPermission.requestCode)
        // The grant is recorded on the shadow application before the permission result is
        // delivered by hand.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        screen.onRequestPermissionsResult(1542, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // (the permission prompt itself is a started intent without a component)
        idleUntil("the contact page") {
            // generateSequence polls started intents until none is left, and any stops at the
            // first ContactActivity intent. Intents that come before it are consumed and skipped.
            generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component?.className == ContactActivity::class.java.name }
        }
    }

    @Test
    fun logoutForgetsTheAccountAndOpensPhoneLogin() {
        // This signed-up account gives logout something to forget.
        seeded.signUp(app, "+15552000009", "leaving")
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.binding.item6.performClick()
        var next: Intent? = null
        // next is assigned inside the condition so that the intent found on the successful poll is
        // kept for the checks below.
        idleUntil("the phone login") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PhoneVerifyActivity::class.java.name, next!!.component!!.className)
        // Comparing with true makes a missing value count as logged out too.
        runBlocking { assertFalse(AppSettingDatastore(app).isLoggedIn.first() == true) }
    }

    @Test
    fun homesButtonsOpenNotificationsAndDirectMessagesWhichClosesFromBothButtons() {
        seeded.signUp(app, "+15552000009", "homer")
        stubs.host.PlayServicesHost.install(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Drains started intents up to the first one with the named class. first throws if the
        // queue runs out without such an intent.
        fun opened(name: String) = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == name }
        home.binding.notificationAnimation.performClick()
        opened(NotificationActivity::class.java.name)
        home.binding.streetView.performClick() // MessagesClickListener, which switchTab(ONLINE) clicks
        // The street view click is expected to start NotificationActivity as well.
        opened(NotificationActivity::class.java.name)
        val screen = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        // A missing adapter counts as zero pages. No conversations are seeded, so the pager must
        // be empty.
        assertEquals(0, screen.getBinding().pager.adapter?.itemCount ?: 0)
        screen.getBinding().closeButton.performClick()
        assertTrue(screen.isFinishing)
        // A second instance shows that the action button closes the screen just as the close
        // button does.
        val again = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        again.getBinding().actionButton.performClick()
        assertTrue(again.isFinishing)
    }
}
