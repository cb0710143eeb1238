/*
 * Tests the post screens against the backend run by JobsTestBase. Users and posts are created
 * through api, screens are opened with open, and each test taps views, then checks the backend or
 * the next recorded activity start. waitUntil polls a condition; some calls pass a lambda that
 * builds the failure message from the current state. moreSheet and confirm wrap the two dialogs
 * several tests go through, and the top-level control helper gives the clickable view for a
 * visible word.
 */
package com.torletor.memorial

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.report.PostReportFragment
import app.ui.binding.ButtonsBinding
import com.torletor.memorial.ui.view.edit_post.EditPostActivity
import com.torletor.memorial.ui.view.posts_list.PostsListActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import post_more.PostMoreBottomSheetDialog

/** The post screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest : JobsTestBase() {

    /**
     * The post counts as loaded once the date text is filled in.
     */
    private fun openDetail(id: String) = open(PostDetailActivity::class.java) { putExtra("identifier", id) }
        .also { a -> waitUntil("the post is shown") { a.binding.dateText.text.isNotEmpty() } }

    /**
     * Comment texts in the order the backend returns them.
     */
    private fun comments(user: TestUser, id: String) =
        api(user, "GET", "post/$id/comments").jsonObject["data"]!!.jsonArray.map { it.jsonObject["comment"]!!.jsonPrimitive.content }

    private fun rateCount(user: TestUser, id: String) = api(user, "GET", "post/$id").jsonObject["rateCount"]!!.jsonPrimitive.int

    /**
     * Opens the options sheet and waits for one that is added and not being removed. A sheet
     * dismissed earlier can still be in the fragment list, so the last live one is returned.
     */
    private fun moreSheet(a: PostDetailActivity): PostMoreBottomSheetDialog {
        a.binding.optionsButton.performClick()
        a.supportFragmentManager.executePendingTransactions()
        waitUntil({ "the more sheet: ${a.viewModel.post} ${a.supportFragmentManager.fragments}" }) {
            a.supportFragmentManager.fragments.any { it is PostMoreBottomSheetDialog && it.isAdded && !it.isRemoving }
        }
        return a.supportFragmentManager.fragments.filterIsInstance<PostMoreBottomSheetDialog>().last { !it.isRemoving }
    }

    /** Confirms the message dialog the screen shows. */
    private fun confirm(a: PostDetailActivity) {
        // Flushes pending commits, then needs exactly one MessageDialog.
        a.supportFragmentManager.executePendingTransactions()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
        ((dialog.binding as Lazy<*>).value as ButtonsBinding).c.performClick()
    }

    @Test
    fun detailShowsThePostWithItsCommentsSendsMineAndDeletesIt() {
        val bob = signUp("bob")
        val id = newPost(bob, "Lake at dawn")
        api(bob, "POST", "post/$id/comments", "comment" to "Lovely")
        val ann = signUp("ann")
        val a = openDetail(id)
        waitUntil("post and comment shown") { "Lake at dawn" in shown(a) && "Lovely" in shown(a) }
        assertEquals(listOf("Nick bob", "@bob"), shown(a.binding.ownerInfoLayout).take(2))
        assertTrue(a.binding.bodyText.isShown && a.binding.commentInput.isShown)
        // The value after the Comments label is the count: 1, for bob's comment.
        assertEquals("1", shown(a).let { it[it.indexOf("Comments") + 1] })
        // An empty comment is sent first; the later check that ann sees exactly two comments shows
        // that send added nothing.
        a.binding.commentInput.setText("")
        control(a.window.decorView, "Send").performClick()
        a.binding.commentInput.setText("Nice place")
        control(a.window.decorView, "Send").performClick()
        waitUntil("the comment reached the backend") { "Nice place" in comments(bob, id) }
        // Newest first: the new comment comes before bob's.
        assertEquals(listOf("Nice place", "Lovely"), comments(ann, id))
        waitUntil({ "field cleared: '${a.binding.commentInput.text}' ${a.viewModel.stateFlow.value}" }) { a.binding.commentInput.text.isEmpty() }
        waitUntil({ "my comment shown: ${shown(a)}" }) { "Nice place" in shown(a) }
        val list = a.binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.view.View>(R.id.commentDelete) }
            .single { it.visibility == android.view.View.VISIBLE }.performClick()
        // Only one row shows its delete button; after confirming, bob's comment is all that
        // remains.
        confirm(a)
        waitUntil("my comment deleted") { comments(bob, id) == listOf("Lovely") }
    }

    @Test
    fun ratingAPostSendsTheRateAndALongPressRemovesIt() {
        val bob = signUp("bob2")
        val id = newPost(bob, "Old bridge")
        signUp("ann2")
        val a = openDetail(id)
        // Child 3 is the fourth star, so the summary should show a rate of 4.0 from one rate.
        a.binding.ratingBar.getChildAt(3).performClick()
        waitUntil("the rate reached the backend") { rateCount(bob, id) == 1 }
        waitUntil({ "the totals updated: ${shown(a)}" }) { shown(a.binding.rateSummaryLayout) == listOf("Rate", "4.0", "Rates", "1") }
        // A long press on the rate layout removes the rate again.
        a.binding.rateLayout.performLongClick()
        waitUntil("the rate removed") { rateCount(bob, id) == 0 }
    }

    @Test
    fun ratersListShowsWhoRatedAndOpensTheirProfile() {
        val bob = signUp("bob3")
        val id = newPost(bob, "Harbour")
        val ann = signUp("ann3")
        // ann rates through the API, so the post already has a rater when it opens.
        api(ann, "POST", "post/$id/rate", "rate" to 5)
        val a = openDetail(id)
        waitUntil("the rater is in the post") { a.viewModel.post!!.raters.isNotEmpty() }
        control(a.window.decorView, "See raters").performClick()
        // The list screen is built from the intent the detail screen recorded.
        val list = org.robolectric.Robolectric.buildActivity(UserListActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        waitUntil("the rater is listed") { list.binding.recyclerView.adapter!!.itemCount == 1 && "Nick ann3" in shown(list) }
        // Tapping the rater's row must start their profile.
        list.binding.recyclerView.getChildAt(0).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun ownPostSheetSharesEditsAndDeletes() {
        val ann = signUp("ann4")
        val id = newPost(ann, "My garden")
        val a = openDetail(id)
        var sheet = moreSheet(a)
        val b = sheet.binding
        // For one's own post, share, edit and delete show, while report, save and follow stay
        // hidden.
        assertEquals(listOf(true, true, true, false, false, false),
            listOf(b.shareButton, b.editButton, b.deleteButton, b.reportButton, b.saveButton, b.followButton).map { it.visibility == android.view.View.VISIBLE })
        b.shareButton.performClick()
        val share = shadowOf(a).nextStartedActivity
        // A chooser wraps the share intent in EXTRA_INTENT; without one, the recorded intent
        // itself is read.
        val sent = (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: share)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("share?post=$id"))
        // The sheet is opened afresh before each action.
        sheet = moreSheet(a)
        sheet.binding.editButton.performClick()
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(EditPostActivity::class.java.name, edit.component!!.className)
        sheet = moreSheet(a)
        sheet.binding.deleteButton.performClick()
        confirm(a)
        waitUntil("the post is deleted and the screen closes") { a.isFinishing }
        // After deletion the backend answers 404, read as the status of the ApiFailure that api
        // throws.
        assertEquals(404, runCatching { api(ann, "GET", "post/$id") }.exceptionOrNull().let { (it as ApiFailure).status })
    }

    @Test
    fun anEditSendsTheFormAndAPlaceNoFartherThan500m() {
        val ann = signUp("ann9")
        val id = newPost(ann, "Old text", lat = 52.52, lng = 13.40)
        val a = openDetail(id)
        moreSheet(a).binding.editButton.performClick()
        val edit = org.robolectric.Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        waitUntil("the map") { edit.googleMap != null }
        val map = stubs.host.PlayServicesHost.map
        // a drag 9 km north stops at the edge of the 500 m box around the post
        edit.binding.sv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The drag starts with a touch down, then asks for 52.60, about 0.08° or 9 km north.
        map.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(52.60, 13.40)))
        // The expected latitude is the post's plus the angle of a 500 m arc on a sphere of radius
        // 6.371e6 m: 500 / 6.371e6 ≈ 7.85e-5 rad ≈ 0.0045°, so about 52.5245.
        assertEquals(52.52 + Math.toDegrees(500 / 6.371E06), map.camera.target.latitude, 1e-9)
        waitUntil("save is enabled") { control(edit.window.decorView, "Save").isEnabled }
        assertTrue(edit.binding.ivImage.isShown && !edit.binding.ivImage.hasOnClickListeners())   // the photo only shows
        assertEquals(edit.binding.btnRemove, control(edit.window.decorView, "Delete post"))
        edit.findViewById<View>(R.id.editPostInfoOptions).performClick()                       // an Info button informs
        assertEquals(app.getString(R.string.hint_post_options),
            shadowOf(app).latestPopupWindow.contentView.findViewById<android.widget.TextView>(R.id.textViewMapPopup).text.toString())
        val b = edit.binding
        val switches = listOf(b.cbComment, b.cbRate, b.cbGhost, b.cbPrivate, b.cbOnlyMap)
        // Comments and rates start allowed; ghost, private and map-only start off.
        assertEquals(listOf(true, true, false, false, false), switches.map { it.isChecked })
        b.etBody.setText("New text")
        // Only the body and the comment switch change.
        b.cbComment.isChecked = false
        control(edit.window.decorView, "Save").performClick()
        // Waits for both the stored body and the screen closing.
        waitUntil("the post is updated and the screen closes") { api(ann, "GET", "post/$id").str("body") == "New text" && edit.isFinishing }
        val post = api(ann, "GET", "post/$id")
        // Flags come back as strings; only canComment changed.
        assertEquals(listOf("false", "true", "false", "false", "false"),
            listOf("canComment", "canRate", "isGhost", "isPrivate", "showOnlyInMap").map { post.str(it) })
        // The stored lat must match the clamped camera, with a looser tolerance for the round trip
        // through text.
        assertEquals(52.52 + Math.toDegrees(500 / 6.371E06), post.str("lat").toDouble(), 1e-6)
    }

    @Test
    fun othersPostSheetOffersFollowAndReportAndFollows() {
        val bob = signUp("bob5")
        val id = newPost(bob, "Market")
        val ann = signUp("ann5")
        val a = openDetail(id)
        val b = moreSheet(a).binding
        // For another user's post, edit and delete are hidden and report, save and follow show.
        assertEquals(listOf(false, false, true, true, true),
            listOf(b.editButton, b.deleteButton, b.reportButton, b.saveButton, b.followButton).map { it.visibility == android.view.View.VISIBLE })
        b.followButton.performClick()
        waitUntil("ann follows bob") { api(ann, "GET", "user/${bob.id}").jsonObject["isFollowed"]!!.jsonPrimitive.content == "true" }
    }

    @Test
    fun reportSheetSendsTheChosenReasonAndDescription() {
        val bob = signUp("bob6")
        val id = newPost(bob, "Street")
        val ann = signUp("ann6")
        val a = openDetail(id)
        moreSheet(a).binding.reportButton.performClick()
        a.supportFragmentManager.executePendingTransactions()
        val report = a.supportFragmentManager.fragments.filterIsInstance<PostReportFragment>().single()
        val reasons = report.binding.reasonList
        val root = report.requireView()
        waitUntil("the reasons are listed") {
            // The root is measured 1080 px wide and at most 2000 px high, then laid out each
            // round, so the reason list creates rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 1080, root.measuredHeight)
            // Six reasons, with more than one row bound, so child 1 exists.
            reasons.adapter!!.itemCount == 6 && reasons.childCount > 1
        }
        // The second row is recorded as reason 2 below.
        reasons.getChildAt(1).performClick()
        // The padding spaces are trimmed from what the backend records.
        report.binding.descriptionInput.setText("  not a memorial ")
        report.binding.primaryButton.performClick()
        waitUntil("the report reached the backend") { backend.reports().isNotEmpty() }
        assertEquals(mapOf("by" to ann.id, "post" to id, "reason" to 2, "description" to "not a memorial"), backend.reports().single())
    }

    @Test
    fun postsListRowsShowEachPostsTextAndOpenThePost() {
        val bob = signUp("bob8")
        val quiet = newPost(bob, "No talk here")
        val talk = newPost(bob, "Talk to me")
        // A PATCH straight to the backend turns off comments and rates on the first post.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:${backend.port}/api/v1/post/$quiet")
            .header("Authorization", "Bearer ${bob.token}")
            .patch(okhttp3.FormBody.Builder().add("canComment", "false").add("canRate", "false").build()).build()).execute().close()
        signUp("ann8")
        // Both posts are listed, with the second as the target.
        val a = open(PostsListActivity::class.java) { putExtra("identifiers", "$quiet,$talk"); putExtra("target_identifier", talk) }
        val list = a.binding.photoList
        waitUntil({ "both rows: ${shown(list)}" }) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            "No talk here" in shown(list) && "Talk to me" in shown(list)
        }
        // The Comments control in the row showing "Talk to me" must open the detail screen.
        control((0 until list.childCount).map { list.getChildAt(it) }.single { "Talk to me" in shown(it) }, "Comments").performClick()
        assertEquals(PostDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun postsListOpensMyOwnProfileFromMyPostsName() {
        val mine = newPost(signUp("ann10"), "Mine")
        val a = open(PostsListActivity::class.java) { putExtra("identifiers", mine); putExtra("target_identifier", mine) }
        val list = a.binding.photoList
        waitUntil("my row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0) != null
        }
        (list.findViewHolderForAdapterPosition(0) as app.post.adapter.PostViewHolder).binding.nickname.performClick()
        // Tapping the nickname on one's own post opens ProfileActivity; peek leaves the start
        // recorded.
        waitUntil("my profile") { shadowOf(a).peekNextStartedActivity()?.component?.className == ProfileActivity::class.java.name }
    }

    @Test
    fun aPostThatIsNotThereIsReportedAsNotFound() {
        signUp("ann11")
        // An identifier for which the backend has no post.
        open(PostDetailActivity::class.java) { putExtra("identifier", "gone") }
        waitUntil({ "the message, not ${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_post_not_found) }
    }

    @Test
    fun commentsComeInPagesSoTheFirstPageShowsTenOfTwelve() {
        val bob = signUp("bob7")
        val id = newPost(bob, "Tower")
        // Twelve comments exist before the screen opens.
        repeat(12) { api(bob, "POST", "post/$id/comments", "comment" to "c$it") }
        signUp("ann7")
        val a = openDetail(id)
        // The first page holds ten items, while the count text shows all twelve.
        waitUntil("the first page") { a.commentsAdapter.itemCount == 10 }
        assertEquals("12", a.binding.commentsCountText.text.toString())
    }
}

/** The control a user taps for [word]: the shown view that says it, or the clickable view around it (Labels.kt). */
fun control(root: View, word: String): View = labelled(root, word).control()
