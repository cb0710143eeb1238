/*
 * Robolectric tests that drive the explore screens, the user list, the search screen and the
 * contacts screen against a seeded backend, each test creating users, posts and follows through
 * seeded before it builds the activity under test. TestContactsProvider feeds the contacts
 * screens: a test fills its shared rows, registers it under the contacts authority, and every
 * query then returns those rows. ExploreJobsTest gives each user a fresh phone number and name
 * suffix from one counter, sets a fixed last location before ExploreActivity is built, and polls
 * until the wanted tab fragment is attached. The tests then assert on adapter counts, view
 * visibility and the intents the screens start.
 */
package com.torletor.memorial

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import app.adapter.ContactAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent2
import app.di.InjectableApplication
import app.explore.followingspost.FollowingsPostFragment
import app.zalmevex.ZalmeVexFragment
import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.ui.view.contacts.ContactActivity
import com.torletor.memorial.ui.view.explore.ExploreActivity
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The phone's contacts as Robolectric serves them: the rows a test puts in [rows] (number, name). */
class TestContactsProvider : ContentProvider() {
    /**
     * Shared by every instance and every test in the process, so each test that relies on its
     * contents clears it first; entries are (number, name) pairs kept in the order added.
     */
    companion object { val rows = mutableListOf<Pair<String, String>>() }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(Phone.NORMALIZED_NUMBER, ContactsContract.Contacts.DISPLAY_NAME)).apply { rows.forEach { addRow(arrayOf(it.first, it.second)) } }
    /**
     * Writes are not supported: insert returns no uri, and delete and update report zero rows
     * changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Explore around me, the followings feed, user search and the contacts sync, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest {
    /**
     * Rebuilt before each test, so no test sees the users or posts of another.
     */
    private lateinit var seeded: SeededBackend
    /**
     * Source of unique phone numbers and name suffixes; JUnit makes a new instance per test, and
     * both phone() and user() advance it.
     */
    private var next = 1_000_000
    /**
     * The paging tests count on 21: 23 posts or 22 followers leave exactly one further page of 2
     * or 1.
     */
    @Before fun start() { seeded = SeededBackend(pageSize = 21) }
    @After fun stop() = seeded.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The cast throws ClassCastException if the test application is not an InjectableApplication
     * whose component is an AppComponent2.
     */
    private val component get() = (app as InjectableApplication).generatedComponent() as AppComponent2
    /**
     * Example: with next at 1000000 this yields "+15551000000" and leaves next at 1000001.
     */
    private fun phone() = "+1555" + next++
    private fun user(name: String, phone: String = phone()) = seeded.signUp(app, phone, name + next++)

    /**
     * Zero while no adapter is attached, so polls on the count can begin before the list is set
     * up.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    /**
     * Advances the main looper's clock by ms and runs what falls due, so debounces and delays
     * expire without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun explore(): ExploreActivity = exploreScreen().get()

    /**
     * The last location must be set before the activity is built, so the around-me search has
     * coordinates as soon as setup runs; the controller is returned so a test can later pause and
     * resume the screen.
     */
    private fun exploreScreen(): org.robolectric.android.controller.ActivityController<ExploreActivity> {
        component.locationHelper.get().lastLocation = Location("test").apply { latitude = 35.70; longitude = 51.40 }
        return Robolectric.buildActivity(ExploreActivity::class.java).setup()
    }

    /**
     * Polls until a fragment of type F is attached and returns the first one; F is reified so the
     * filterIsInstance check happens at run time.
     */
    private inline fun <reified F> ExploreActivity.page(): F {
        var f: F? = null
        idleUntil("the tab's fragment") { f = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); f != null }
        return f!!
    }

    @Test
    fun aroundMeShowsTheNearbyPostsInTheGrid() {
        val other = user("near")
        repeat(3) { seeded.post(other, "post $it") }
        user("me")
        val tab = explore().page<ZalmeVexFragment>()
        // The second lambda builds the count and UI state text that idleUntil is given as its
        // description.
        idleUntil("the posts around", { "${tab.binding.recyclerView.count()} ${tab.viewModel.uiStateFlow.value}" }) { tab.binding.recyclerView.count() == 3 }
        // Another 1.5 s after the count first reaches 3, so a later reload or duplicate page would
        // still show up in the assertions below.
        idle(1500)
        assertEquals(3, tab.binding.recyclerView.count())
        assertEquals(View.GONE, tab.binding.noPostTxt.visibility)
    }

    @Test
    fun aroundMeOpensMyOwnProfileFromMyPost() {
        seeded.post(user("me"), "mine")
        val explore = explore()
        val tab = explore.page<ZalmeVexFragment>()
        idleUntil("my post") { tab.binding.recyclerView.count() == 1 }
        // Calls the click handler directly with the owner of the single post; that owner is the
        // signed-in user, so ProfileActivity is expected rather than another user's page.
        tab.onProfileClick(tab.postsInfoAdapter.postDiffer.currentList.single().owner)
        // peekNextStartedActivity leaves the intent queued, so each poll sees the same intent.
        idleUntil("my profile") { shadowOf(explore).peekNextStartedActivity()?.component?.className == ProfileActivity::class.java.name }
    }

    @Test
    fun aroundMeShowsNoPostOnceTheLastOneAroundIsGone() {
        val other = user("gone")
        val post = seeded.post(other, "soon gone")
        user("me")
        // The controller is kept rather than the activity so the screen can be paused and resumed
        // below.
        val screen = exploreScreen()
        val tab = screen.get().page<ZalmeVexFragment>()
        idleUntil("the post around") { tab.binding.recyclerView.count() == 1 }
        // Deleted only after the first load, so just a fresh search can notice its absence.
        seeded.deletePost(other, post)
        screen.pause().resume()   // coming back searches again: an empty first page
        idleUntil("no post around", { "${tab.binding.recyclerView.count()}" }) { tab.binding.recyclerView.count() == 0 }
        assertEquals(View.VISIBLE, tab.binding.noPostTxt.visibility)
        // nor does the stored list keep it for the next time the tab is shown
        assertEquals(0, runBlocking { tab.viewModel.zalmeVexFlow.first() }.size)
    }

    @Test
    fun aroundMePagesOnScrollToTheGridsEnd() {
        val other = user("many")
        // Each post lies 0.001° of latitude north of the previous one; with a page size of 21 the
        // first page holds 21 posts and the second the remaining 2.
        repeat(23) { seeded.post(other, "post $it", lat = 35.70 + it * 0.001) }
        user("me")
        val grid = explore().page<ZalmeVexFragment>().binding.recyclerView
        idleUntil("the first page") { grid.count() >= 21 }
        assertEquals(21, grid.count())
        // Jumps to the last loaded row, then scrolls further to reach the grid's end, where the
        // next page is requested.
        grid.scrollToPosition(20); grid.scrollBy(0, 5000)
        idleUntil("page 2", { "${grid.count()} ${grid.layoutManager} ${grid.height}" }) { grid.count() == 23 }
    }

    @Test
    fun aUsersFollowersPageOnScrollBelowTheFirstPage() {
        val star = user("star")
        // Each user call makes a new follower, so the star ends with 22: 21 on the first page and
        // 1 on the second.
        repeat(22) { seeded.follow(user("fan"), star) }
        user("me")
        // Opened directly, with list_type 2 and the star's id as extras, which the test expects to
        // list the star's followers.
        val screen = Robolectric.buildActivity(UserListActivity::class.java,
            Intent(app, UserListActivity::class.java).putExtra("list_type", 2).putExtra("userId", star.id)).setup().get()
        val rows = screen.binding.recyclerView
        idleUntil("the first page") { rows.count() == 21 }
        rows.scrollToPosition(20); rows.scrollBy(0, 5000)
        idleUntil("page 2 below the first", { "${rows.count()}" }) { rows.count() == 22 }
        // Once the second page has arrived the loading footer is hidden again.
        assertEquals(View.GONE, screen.binding.loadingFooter.visibility)
    }

    @Test
    fun followingsTabShowsOnlyThePostsOfFollowedUsers() {
        // Three posts exist but only two belong to the followed user; the stranger's post must not
        // appear.
        val followed = user("followed"); val stranger = user("stranger")
        seeded.post(followed, "one"); seeded.post(followed, "two"); seeded.post(stranger, "not mine")
        val me = user("me")
        seeded.follow(me, followed)
        val explore = explore()
        // Selecting tab index 1 attaches FollowingsPostFragment.
        explore.getBinding().tabLayout.getTabAt(1)!!.select()
        val tab = explore.page<FollowingsPostFragment>()
        idleUntil("the followings feed", { "${tab.binding.recyclerView.count()} ${tab.viewModel.uiState.value} ${tab.viewModel.currentPage}" }) { tab.binding.recyclerView.count() == 2 }
        // Keeps running 1.5 s after the count reaches 2 so that an extra page or a stray post
        // would still show.
        idle(1500)
        assertEquals(2, tab.binding.recyclerView.count())
    }

    @Test
    fun searchRunsOneSecondAfterTypingStopsAndOpensTheUserFound() {
        val alice = user("alice"); user("bob")
        user("me")
        val screen = Robolectric.buildActivity(ExploreSearchActivity::class.java).setup().get()
        val list = screen.binding.rvSearch
        val bar = screen.findViewById<View>(R.id.appBar)
        // Both the typed text colour and the hint colour must reach a contrast ratio of at least
        // 4.5 against the app bar, as contrastOnBar measures it.
        assertTrue(contrastOnBar(screen.binding.etSearch.currentTextColor, bar) >= 4.5 && contrastOnBar(screen.binding.etSearch.currentHintTextColor, bar) >= 4.5)
        screen.binding.etSearch.setText("bob")
        // 600 ms is short of the one-second debounce, so no search runs for "bob".
        idle(600)
        screen.binding.etSearch.setText("alice")   // "bob" is dropped: the debounce restarts on each edit
        // 900 ms of looper time after "alice", still short of the second; the real sleep gives
        // background work time to land, so an empty list here shows that nothing was searched
        // early.
        idle(900); Thread.sleep(800); idle(0)
        assertEquals(0, list.count())
        idleUntil("the users found") { list.count() > 0 }
        // Waits again after the first result so a late result for "bob" would still land and raise
        // the count; exactly one row must remain.
        idle(0); Thread.sleep(300); idle(0)
        assertEquals(1, list.count())
        // Measures and lays out the list by hand so row 0 has a view holder that can be clicked.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component!!.className)
        // The profile screen receives alice's id under user_id.
        assertEquals(alice.id, next.getIntExtra("user_id", -1))
        screen.binding.etSearch.setText("nobody by this name")
        // Right after typing, before the debounce elapses, the empty view stays hidden.
        assertEquals(View.GONE, screen.binding.emptyView.visibility)
        // Each poll advances 1.1 s, so the debounce expires within a single iteration.
        idleUntil("the empty view") { idle(1100); screen.binding.emptyView.visibility == View.VISIBLE }
        // an empty query clears the list
        screen.binding.etSearch.setText("")
        idleUntil("the list cleared") { idle(1100); list.count() == 0 }
    }

    @Test
    fun contactsLoadOnceThePermissionTheContactScreenAsksIsGranted() {
        val alicePhone = phone()
        user("alice", alicePhone)
        user("me")
        TestContactsProvider.rows.apply { clear(); add(alicePhone to "Alice") }
        // Registered for the contacts authority so ContactActivity's contact queries reach the
        // rows above.
        Robolectric.setupContentProvider(TestContactsProvider::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // Without the permission the screen asks for it on create, with request code 1542.
        assertEquals(1542, shadowOf(screen).lastRequestedPermission.requestCode)
        // The grant is applied to the shadow first, then the result callback is called directly
        // with PERMISSION_GRANTED (0).
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        screen.onRequestPermissionsResult(1542, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(0))
        idleUntil("the contact found") { screen.binding.recyclerView.count() == 1 }
    }

    @Test
    fun aPhoneWithoutContactsShowsTheEmptyView() {
        user("me")
        TestContactsProvider.rows.clear()
        Robolectric.setupContentProvider(TestContactsProvider::class.java, ContactsContract.AUTHORITY)
        // Granted before the screen starts, so it loads at once and finds no rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        idleUntil("the empty view") { screen.binding.emptyView.isShown }
    }

    @Test
    fun contactSyncShowsTheUsersAmongThePhonesContactsOncePerNumber() {
        val alicePhone = phone()
        val alice = user("alice", alicePhone)
        val bobPhone = phone()
        val bob = user("bob", bobPhone)
        seeded.follow(user("me"), bob)
        // Four rows but three numbers: alice's number appears twice under two names, and the last
        // number belongs to no user.
        TestContactsProvider.rows.apply { clear(); add(alicePhone to "Alice"); add(alicePhone to "Alice again"); add(bobPhone to "Bob"); add("+15550000999" to "Nobody") }
        Robolectric.setupContentProvider(TestContactsProvider::class.java, ContactsContract.AUTHORITY)
        // a fresh install: the search screen's contacts entry asks consent, then the permission (1542)
        val search = Robolectric.buildActivity(ExploreSearchActivity::class.java).setup().get()
        search.binding.tvContactPage.performClick()
        // The contacts entry shows ConsentDialog before it requests any permission.
        idleUntil("the consent dialog") { search.supportFragmentManager.fragments.any { it is app.dialog.ConsentDialog } }
        val dialog = search.supportFragmentManager.fragments.filterIsInstance<app.dialog.ConsentDialog>().single()
        // Clicks view b of the dialog's ConfirmPairLayoutBinding, unwrapped from the Lazy the
        // binding property holds; the permission request is expected after it.
        @Suppress("UNCHECKED_CAST") ((dialog.binding as Lazy<app.ui.binding.ConfirmPairLayoutBinding>).value).b.performClick()
        assertEquals(1542, shadowOf(search).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        search.onRequestPermissionsResult(1542, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(0))
        var contacts: android.content.Intent? = null
        idleUntil("the contact page") {
            // Drains the started-activity queue until the ContactActivity intent turns up,
            // dropping any other intents started before it.
            contacts = generateSequence { shadowOf(search).nextStartedActivity }.firstOrNull { it.component?.className == ContactActivity::class.java.name }
            contacts != null
        }
        // Built from the very intent the search screen started, so any extras it carries reach the
        // contacts screen.
        val screen = Robolectric.buildActivity(ContactActivity::class.java, contacts).setup().get()
        val list = screen.binding.recyclerView
        idleUntil("the contacts found") { list.count() > 0 }
        // rows deduplicated by number: three numbers are sent, the first name kept
        assertEquals(listOf("Alice", "Bob", "Nobody"), screen.viewModel.phoneContacts.map { it.name })
        // Only alice and bob are users, so the list shows two of the three contacts.
        assertEquals(2, list.count())
        // A short idle lets the visible rows bind before their views are read.
        idle(100)
        val row = list.findViewHolderForAdapterPosition(0) as ContactAdapter.ContactViewHolder
        assertEquals("Alice", row.binding.nameText.text.toString())
        // Alice is not followed, so her row hides the badge.
        assertEquals(View.GONE, row.binding.followBadge.visibility) // not followed: no mark
        // the followed contact's mark is drawn inside its row, on screen
        val followed = list.findViewHolderForAdapterPosition(1) as ContactAdapter.ContactViewHolder
        assertEquals("Bob", followed.binding.nameText.text.toString())
        // Finds the view labelled "Following" inside bob's row.
        val badge = labelled(followed.itemView, "Following")
        // It must have a width, end within the row's right edge and be at least partly visible on
        // screen.
        assertTrue(badge.width > 0 && badge.right <= followed.itemView.width && badge.getGlobalVisibleRect(android.graphics.Rect()))
        // Clicking alice's row must open her profile with a UserProfile extra whose userId is
        // hers.
        row.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(alice.id, next.getParcelableExtra<UserProfile>("user_profile")!!.userId)
    }
}
