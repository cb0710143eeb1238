/*
 * Renders a post into the detail screen each time the view model's post flow emits a non-null
 * post, first storing that post back on the view model. The post's flags drive which views are
 * visible: comment input, rating controls, owner info and the visibility marker. Images, texts and
 * click listeners are then bound. A few views are only ever switched one way in this collector
 * (the edited label made visible, the options button hidden), so their state from an earlier
 * emission or the layout default carries over. The scope argument is unused.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.text.method.LinkMovementMethod
import android.view.View
import app.auth2.ClickHandler
import app.view.hide as gone
import app.view.show as visible
import app.media.AppUtilsKt
import com.ablanco.zoomy.Zoomy
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.util.CustomGlideModule
import kotlinx.coroutines.flow.filterNotNull
import app.post.adapter.PostRatingListener
import app.post.adapter.PostLongClickListener

class PostDetailCollector(
    private val activity: PostDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PostDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // A null flow skips collection entirely, and null posts are dropped before they reach the
        // body.
        activity.viewModel.postFlow?.filterNotNull()?.collect { post ->

            activity.viewModel.post = post

            if (post.canComment) {
                activity.binding.commentInputLayout.visible()
                activity.binding.commentInputDivider.visible()
            } else {
                activity.binding.commentInputLayout.gone()
                activity.binding.commentInputDivider.gone()
            }

            // Posts from the camera hide the gallery indicator; all others show it.
            activity.binding.galleryIndicator.visibility = if (post.isFromCamera) View.GONE else View.VISIBLE

            // For ghost posts the rate label and value are left untouched, so they keep whatever
            // text they already held.
            if (!post.isGhost) {
                val userRate = post.owner.extractUserRate()
                activity.binding.ownerRateLabel.text = userRate.first
                activity.binding.ownerRateValue.text = userRate.second
            }

            // The nickname hides if either flag is set, but the owner block hides only when both
            // are set, so a post that is only ghost or only private still shows the owner block
            // without a nickname.
            activity.binding.nicknameText.visibility =
                if (post.isGhost || post.isPrivate) View.GONE else View.VISIBLE
            activity.binding.ownerInfoLayout.visibility =
                if (post.isGhost && post.isPrivate) View.GONE else View.VISIBLE
            activity.binding.visibilityEmojiText.text =
                if (post.isGhost) "\ud83d\udc7b" else if (post.isPrivate) "\ud83e\udd77" else ""

            // The marker is only shown to the owner of a ghost or private post
            val myId: Int = activity.postDetailAppUserIdLoader()
            activity.binding.visibilityEmojiText.visibility =
                if ((post.isGhost || post.isPrivate) && post.owner.userId == myId)
                    View.VISIBLE else View.GONE

            if (post.canRate) {
                activity.binding.rateLayout.visible()
                activity.binding.ratingBar.visible()
                activity.binding.rateSummaryLayout.visible()
                activity.binding.rateCountText.text = post.rateCount.toString()
                activity.binding.ratingBar.rating = post.myRate.toFloat()
                // The text is cut to three characters, so a rate that prints as 4.25 is shown as
                // 4.2.
                activity.binding.rateText.text = post.rate.toString().take(3)

                // A myRate below 1, for example 0, leaves the bar editable; a myRate of 1 or more
                // locks it as a read-only indicator.
                if (post.myRate < 1) {
                    activity.binding.ratingBar.isIndicator = false
                    activity.binding.ratingBar.isClickable = true
                    activity.binding.ratingBar.isFocusable = true
                } else {
                    activity.binding.ratingBar.isIndicator = true
                    activity.binding.ratingBar.isClickable = false
                    activity.binding.ratingBar.isFocusable = false
                }

                // The listeners are built again on every emission so that they hold the post from
                // the latest emission.
                activity.binding.ratingBar.setOnRatingChangeListener(
                    PostRatingListener(
                        activity,
                        5,
                        post
                    )
                )

                activity.binding.rateLayout.setOnLongClickListener(
                    PostLongClickListener(activity, post)
                )
            } else {
                activity.binding.rateSummaryLayout.gone()
                activity.binding.rateLayout.gone()
            }

            // The whole interaction area hides only when rating and commenting are both off.
            if (!post.canRate && !post.canComment) {
                activity.binding.interactionLayout.gone()
            } else {
                activity.binding.interactionLayout.visible()
            }

            activity.ratersAdapter.setSummaries(post.raters)

            // Expects at least one media entry, since first() throws on an empty list; only that
            // first entry is loaded.
            CustomGlideModule.loadImage(post.medias.first().media, activity.binding.postImage)
            Zoomy.Builder(activity).target(activity.binding.postImage).register()

            CustomGlideModule.loadProfilePicture(
                post.owner.profilePicture, activity.binding.ownerProfileImage
            )

            activity.binding.nicknameText.text = post.owner.nickname

            // Differing creation and update timestamps mark the post as edited.
            if (post.createdAt != post.updatedAt) {
                activity.binding.editedLabel.visible()
            }

            // A ghost post viewed by anyone whose username differs from the owner's hides the
            // options button.
            if (post.isGhost && activity.viewModel.myUsername != post.owner.username) {
                activity.binding.optionsButton.gone()
            }

            if (post.owner.username.isNotEmpty()) {
                // A username such as name is shown as @name.
                activity.binding.usernameText.text = "@" + post.owner.username
                activity.binding.usernameText.visible()
            } else {
                activity.binding.usernameText.gone()
            }

            activity.binding.commentsCountText.text = post.commentsCount.toString()

            if (post.body.isNotEmpty()) {
                activity.binding.bodyText.visible()
                // Escaped newlines in the body are turned back into line breaks, and
                // LinkMovementMethod lets any link spans in the text be tapped.
                val body = StringBuilder().append(AppUtilsKt.unescapeNewlines(post.body))
                activity.binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
                activity.binding.bodyText.text = body
            } else {
                activity.binding.bodyText.gone()
            }

            // createdAt is converted to a Long before being formatted as a relative time.
            activity.binding.dateText.text = AppUtilsKt.formatTimeAgo(post.createdAt.toLong())

            activity.binding.optionsButton.setOnClickListener(
                ClickHandler(
                    activity,
                    14
                )
            )
        }
    }
}
