// View binding of the full post row (layout 0x7f0d0033), built by PostViewHolder.
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

/**
 * Constructor arguments come in PostViewHolder's lookup order (the feed_* ids). The rating bar
 * is read as ratingBar by the adapter and as rateBar by the rating listeners.
 */
public final class PostItemBinding {

    /**
     * The root row view, passed as the constructor's first argument.
     */
    public final ConstraintLayout root;
    /**
     * followButton, actionBar, commentButton, ownerInfoLayout, rateButton, likeButton and
     * ratingSection are all ConstraintLayouts used as containers; the type gives no way to tell
     * them apart if misordered.
     */
    public final ConstraintLayout followButton;
    public final TextView username;
    public final ConstraintLayout actionBar;
    public final TextView userRateLabel;
    /**
     * optionsButton is declared as a CardView, not a button or an ImageView.
     */
    public final CardView optionsButton;
    public final TextView userRateValue;
    /**
     * statusIcon is declared as a TextView, so it can be set through setText rather than an image
     * call.
     */
    public final TextView statusIcon;
    public final TextView commentCount;
    public final TextView body;
    public final ImageView mediaImage;
    public final ImageView sourceBadge;
    public final ConstraintLayout commentButton;
    public final TextView commentLabel;
    public final ConstraintLayout ownerInfoLayout;
    public final ImageView profileImage;
    public final TextView nickname;
    public final ConstraintLayout rateButton;
    public final TextView ratingValue;
    public final TextView rateCount;
    /**
     * ratersButton is declared as a plain View, so only the View API is available without a cast.
     */
    public final View ratersButton;
    public final RecyclerView raters;
    public final BaseRatingBar ratingBar;
    /**
     * rateBar has no constructor parameter of its own.
     */
    public final BaseRatingBar rateBar;
    public final ConstraintLayout likeButton;
    public final ConstraintLayout ratingSection;
    public final TextView ratingPlaceholder;
    public final TextView timeText;

    /**
     * Takes 27 arguments for the 28 fields and copies each one into the field of the same name.
     * Many share a type (seven ConstraintLayouts, several TextViews), so a misordered argument
     * compiles silently.
     */
    public PostItemBinding(ConstraintLayout root, ConstraintLayout followButton, TextView username, ConstraintLayout actionBar, TextView userRateLabel, CardView optionsButton, TextView userRateValue, TextView statusIcon, TextView commentCount, TextView body, ImageView mediaImage, ImageView sourceBadge, ConstraintLayout commentButton, TextView commentLabel, ConstraintLayout ownerInfoLayout, ImageView profileImage, TextView nickname, ConstraintLayout rateButton, TextView ratingValue, TextView rateCount, View ratersButton, RecyclerView raters, BaseRatingBar ratingBar, ConstraintLayout likeButton, ConstraintLayout ratingSection, TextView ratingPlaceholder, TextView timeText) {
        this.root = root;
        this.followButton = followButton;
        this.username = username;
        this.actionBar = actionBar;
        this.userRateLabel = userRateLabel;
        this.optionsButton = optionsButton;
        this.userRateValue = userRateValue;
        this.statusIcon = statusIcon;
        this.commentCount = commentCount;
        this.body = body;
        this.mediaImage = mediaImage;
        this.sourceBadge = sourceBadge;
        this.commentButton = commentButton;
        this.commentLabel = commentLabel;
        this.ownerInfoLayout = ownerInfoLayout;
        this.profileImage = profileImage;
        this.nickname = nickname;
        this.rateButton = rateButton;
        this.ratingValue = ratingValue;
        this.rateCount = rateCount;
        this.ratersButton = ratersButton;
        this.raters = raters;
        this.ratingBar = ratingBar;
        // Gives rateBar the same ratingBar argument, so both fields refer to one BaseRatingBar; a
        // rating or listener set through either name affects the same view.
        this.rateBar = ratingBar;
        this.likeButton = likeButton;
        this.ratingSection = ratingSection;
        this.ratingPlaceholder = ratingPlaceholder;
        this.timeText = timeText;
    }
}
