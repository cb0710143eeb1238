package com.torletor.memorial

import android.content.Intent
import android.view.View
import app.adapter.ProfileInfoAdapter
import app.gift.GiftPointsFragment
import app.post.adapter.ActivityHolder
import app.rating.RatingProfileFragment
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.setting.SettingActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The people screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest : JobsTestBase() {

    /**
     * Reads one top-level field of a GET response as [user] as plain text. A missing key fails on
     * the non-null assertion.
     */
    private fun field(user: TestUser, path: String, key: String) = api(user, "GET", path).jsonObject[key]!!.jsonPrimitive.content

    /**
     * Returns the activity only once position 0 holds an ActivityHolder, so header() can cast it
     * without failing.
     */
    private fun openUser(id: Int) = open(UserProfileActivity::class.java) { putExtra("user_id", id) }.also { a ->
        waitUntil("the user header is shown") { a.binding.recyclerView.findViewHolderForAdapterPosition(0) is ActivityHolder }
    }

    private fun header(a: UserProfileActivity) = (a.binding.recyclerView.findViewHolderForAdapterPosition(0) as ActivityHolder).binding

    @Test
    fun myProfileShowsTheHeaderCountsMyPostsAndLinks() {
        // Ann signs up last, so the profile screen shows ann. Bob follows her, which gives the
        // header one follower.
        val bob = signUp("bob1")
        val ann = signUp("ann1")
        api(bob, "POST", "user/${ann.id}/follow")
        val postId = newPost(ann, "First light")
        val a = open(ProfileActivity::class.java)
        val list = a.binding.itemList
        waitUntil({ "header and my post shown: ${list.adapter!!.itemCount} ${shown(a)}" }) {
            list.findViewHolderForAdapterPosition(0) is ProfileInfoAdapter.HeaderHolder && list.adapter!!.itemCount == 2 &&
                "Nick ann1" in shown(a) && "@ann1" in shown(a)
        }
        val h = (list.findViewHolderForAdapterPosition(0) as ProfileInfoAdapter.HeaderHolder).binding
        val texts = shown(list.getChildAt(0))
        // texts[indexOf(label) + 1] is the value shown right after each label; for example
        // "Points" is followed by "$20 MEM". A missing label would give index -1 + 1 = 0 and read
        // the name instead.
        assertEquals("Nick ann1", texts.first())
        // each value under its label
        assertEquals(listOf("\$20 MEM", "1", "0", "1", "0.0", "0"),
            listOf("Points", "Followers", "Following", "Posts", "Rate", "Raters").map { texts[texts.indexOf(it) + 1] })
        h.followersLayout.performClick()
        // The followers row starts the user list with list_type 0, the same type that
        // userListsPickTheirSourceByListTypeAndOpenAProfile uses for ann's followers.
        assertEquals(0, shadowOf(a).nextStartedActivity.getIntExtra("list_type", -1))
        control(a.window.decorView, "Edit profile").performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        control(a.window.decorView, "Settings").performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        (list.findViewHolderForAdapterPosition(1) as app.post.adapter.ImageViewHolder).binding.imageView.performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(listOf(PostDetailActivity::class.java.name, postId), listOf(detail.component!!.className, detail.getStringExtra("identifier")))
    }

    @Test
    fun editProfileSavesNicknameUsernameAndGhostButRefusesATakenName() {
        signUp("taken")
        val ann = signUp("ann2")
        val a = open(EditProfileActivity::class.java)
        waitUntil("my profile is loaded") { a.binding.usernameInput.text.toString() == "ann2" }
        a.binding.nicknameInput.setText("Ann Lee")
        a.binding.usernameInput.setText("ann")
        a.binding.saveButton.performClick()
        // The toast is read with no wait, so this refusal is expected to happen on the click
        // itself.
        assertEquals(a.getString(R.string.error_field_required), ShadowToast.getTextOfLatestToast())
        a.binding.usernameInput.setText("taken")
        waitUntil("the taken name is flagged") { a.binding.unavailableIcon.visibility == View.VISIBLE }
        a.binding.saveButton.performClick()
        // After the save with a taken name, the test waits for loading to end and then confirms
        // that the backend still has ann2.
        waitUntil("nothing is saved") { !a.viewModel.stateFlow.value.loading }
        assertEquals("ann2", field(ann, "profile", "username"))
        a.binding.nicknameInput.setText("Ann Lee")
        a.binding.usernameInput.setText("ann_lee")
        a.binding.ghostCheck.isChecked = true
        // Availability is checked while the user types, so saving waits until the available icon
        // appears.
        waitUntil("the free name is accepted") { a.binding.availableIcon.visibility == View.VISIBLE }
        a.binding.saveButton.performClick()
        waitUntil("the profile is saved and the screen closes") { a.isFinishing }
        val me = api(ann, "GET", "profile").jsonObject
        // ghostStatus comes back as the text "true", matching the checked ghost box.
        assertEquals(listOf("Ann Lee", "ann_lee", "true"),
            listOf("nickname", "username", "ghostStatus").map { me[it]!!.jsonPrimitive.content })
    }

    @Test
    fun anotherUsersProfileShowsThemAndFollowsAndUnfollows() {
        val bob = signUp("bob3")
        newPost(bob, "Pier")
        val ann = signUp("ann3")
        val a = openUser(bob.id)
        waitUntil("bob and his post") { "Nick bob3" in shown(a) && a.binding.recyclerView.adapter!!.itemCount == 2 }
        // On this header each value sits above its label, so texts[indexOf(label) - 1] reads it.
        // The labels here are "Followings", while the own profile uses "Following".
        val texts = shown(a.binding.recyclerView.getChildAt(0))     // each value over its label
        assertEquals(listOf("\$20 MEM", "0", "0", "1"), listOf("Points", "Followers", "Followings", "Posts").map { texts[texts.indexOf(it) - 1] })
        header(a).followButton.performClick()
        // Each wait needs both the backend count and the swapped button, so a change that shows
        // only on screen does not pass.
        waitUntil("followed") { field(bob, "profile", "followers") == "1" && header(a).unfollowButton.visibility == View.VISIBLE }
        assertEquals("1", header(a).followersText.text.toString())
        header(a).unfollowButton.performClick()
        waitUntil("unfollowed") { field(bob, "profile", "followers") == "0" && header(a).followButton.visibility == View.VISIBLE }
        // Read as ann, bob's profile reports that she no longer follows him.
        assertEquals("false", field(ann, "user/${bob.id}", "isFollowed"))
    }

    @Test
    fun aUserWhoIsNotThereIsReportedAsNotFound() {
        signUp("ann12")
        // 9999 is an id that none of the signed-up users has, so the screen is expected to report
        // the user as not found.
        open(UserProfileActivity::class.java) { putExtra("user_id", 9999) }
        waitUntil("a message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_user_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userListsPickTheirSourceByListTypeAndOpenAProfile() {
        val bob = signUp("bob4")
        val carl = signUp("carl4")
        val ann = signUp("ann4")
        api(bob, "POST", "user/${ann.id}/follow")
        api(ann, "POST", "user/${carl.id}/follow")
        // Seeded state: bob follows ann, ann follows carl, ann blocks bob, and carl follows bob.
        // Each list below should then name exactly one person or nobody.
        api(ann, "POST", "report/block", "userId" to bob.id)
        api(carl, "POST", "user/${bob.id}/follow")
        // A userId of -1 leaves the list on the logged-in user (ann). Loading counts as done once
        // the initial load has ended and at least one page has arrived.
        fun list(type: Int, userId: Int = -1) = open(UserListActivity::class.java) {
            putExtra("list_type", type); putExtra("userId", userId)
        }.also { l -> waitUntil("list $type loaded") { !l.viewModel.stateFlow.value.isInitialLoading && l.viewModel.page > 0 } }
        // Keeps only nickname lines and drops repeats, so handles and badges do not count as
        // names.
        fun names(l: UserListActivity) = shown(l.binding.recyclerView).filter { it.startsWith("Nick ") }.distinct()
        assertEquals(listOf<String>(), names(list(0)))            // bob's follow ended with the block
        val followings = list(1).binding.recyclerView
        assertEquals(listOf("Nick carl4", "@carl4", "Following"), shown(followings))
        // the mark is drawn inside its row, on screen
        val row = followings.getChildAt(0)
        val badge = labelled(row, "Following")
        // The badge must have width, end within its row, and have some part visible on screen.
        assertTrue(badge.width > 0 && badge.right <= row.width && badge.getGlobalVisibleRect(android.graphics.Rect()))
        // Carl's followers (type 2) are ann, and carl's followings (type 3) are bob.
        assertEquals(listOf("Nick ann4"), names(list(2, carl.id)))
        assertEquals(listOf("Nick bob4"), names(list(3, carl.id)))
        val blocked = list(4)
        assertEquals(listOf("Nick bob4"), names(blocked))
        // Tapping the blocked user's row still opens that user's profile.
        blocked.binding.recyclerView.getChildAt(0).performClick()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(blocked).nextStartedActivity.component!!.className)
    }

    @Test
    fun ratingAProfileSendsTheRate() {
        val bob = signUp("bob5")
        val ann = signUp("ann5")
        val a = openUser(bob.id)
        header(a).rateLayout.performClick()
        a.supportFragmentManager.executePendingTransactions()
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<RatingProfileFragment>().single()
        // Tapping the third star, child index 2, should store a rate of 3 as ann's myRate on bob.
        sheet.binding.ratingBar.getChildAt(2).performClick()
        waitUntil("the rate reached the backend") {
            api(ann, "GET", "user/${bob.id}").jsonObject["rate"]!!.jsonObject["myRate"]!!.jsonPrimitive.int == 3
        }
    }

    @Test
    fun giftPointsChecksTheAmountThenMovesThePoints() {
        val bob = signUp("bob6")
        val ann = signUp("ann6")
        // Keeps the controller rather than the activity, because recreate below replaces the
        // activity and screen.get() then returns the new one.
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(app, UserProfileActivity::class.java).putExtra("user_id", bob.id)).setup()
        waitUntil("the user header is shown") { screen.get().binding.recyclerView.findViewHolderForAdapterPosition(0) is ActivityHolder }
        header(screen.get()).pointsText.performClick()
        screen.get().supportFragmentManager.executePendingTransactions()
        screen.recreate() // a rotation: the dialog comes back for the same receiver
        val gift = screen.get().supportFragmentManager.fragments.filterIsInstance<GiftPointsFragment>().single()
        waitUntil("the receiver shown") { gift.binding.usernameText.text.toString() == "@bob6" }
        // None of these four inputs may move points. The final totals show only 7 points moved,
        // since bob goes from 20 to 27 and ann from 20 to 13.
        for (bad in listOf("", "0", "5a", "12345678901")) {
            gift.binding.pointsInput.setText(bad)
            gift.binding.exchangeButton.performClick()
        }
        gift.binding.pointsInput.setText("7")
        control(gift.binding.root, "Send").performClick()
        waitUntil("the points moved") { field(bob, "profile", "points") == "27" }
        assertEquals("13", field(ann, "profile", "points"))
    }
}
