// View binding of the post-detail screen (layout 0x7f0d002a), built by app.binding3.ViewBindingFactory case 8.
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

/**
 * Constructor arguments come in the factory's lookup order. Some views are read under two names
 * by the screen's Java and Kotlin code; both fields then hold the same view.
 */
public final class PostDetailBinding {

    public final RelativeLayout root;
    public final ImageView avatarImage;
    public final AppBarLayout appBar;
    public final EditText commentEditText;
    /**
     * This is the same EditText as commentEditText: the constructor takes one EditText and stores
     * it under both names.
     */
    public final EditText commentInput;
    public final TextView commentsCountText;
    public final ConstraintLayout commentInputLayout;
    /**
     * Typed as View, but it holds commentInputLayout, the ConstraintLayout, and not a separate
     * divider view, so through this name only View methods are reachable.
     */
    public final View commentInputDivider;
    public final ProgressBar commentsProgress;
    public final ProgressBar sendCommentProgress;
    public final RecyclerView commentsRecyclerView;
    /**
     * This is the same list as commentsRecyclerView, not commentList. commentList is a separate
     * constructor argument and may be a different RecyclerView.
     */
    public final RecyclerView recyclerView;
    public final CardView cardView;
    /**
     * This holds cardView, so hiding or showing the gallery indicator also hides or shows the
     * card.
     */
    public final View galleryIndicator;
    public final TextView editedLabel;
    public final LinearLayout loadingLayout;
    public final ConstraintLayout noCommentLayout;
    public final TextView nicknameText;
    public final TextView ownerRateLabel;
    public final TextView ownerRateValue;
    public final ImageView optionsButton;
    public final ImageView ownerProfileImage;
    public final ConstraintLayout ownerInfoLayout;
    public final TextView bodyText;
    public final TextView dateText;
    public final ShapeableImageView postImage;
    public final ImageView myProfileImage;
    public final TextView rateCountText;
    public final ConstraintLayout rateLayout;
    public final TextView rateText;
    public final TextView usernameText;
    public final View divider;
    public final RecyclerView commentList;
    public final BaseRatingBar ratingBar;
    /**
     * This is the same BaseRatingBar as ratingBar, so a rating set or read through either name
     * acts on one widget.
     */
    public final BaseRatingBar rateBar;
    public final ConstraintLayout rateSummaryLayout;
    /**
     * This holds sendCommentButton, so changing the badge's image, visibility or click listener
     * changes the send button as well.
     */
    public final ImageView badgeIcon;
    public final ImageView sendCommentButton;
    public final ConstraintLayout interactionLayout;
    public final TextView visibilityEmojiText;

    /**
     * The 34 arguments fill 40 fields, because six fields (commentInput, commentInputDivider,
     * recyclerView, galleryIndicator, rateBar, badgeIcon) are second names for an argument already
     * stored. The arguments must follow the factory's lookup order exactly: swapping two arguments
     * of the same type still compiles but binds the wrong views.
     */
    public PostDetailBinding(RelativeLayout root, ImageView avatarImage, AppBarLayout appBar, EditText commentEditText, TextView commentsCountText, ConstraintLayout commentInputLayout, ProgressBar commentsProgress, ProgressBar sendCommentProgress, RecyclerView commentsRecyclerView, CardView cardView, TextView editedLabel, LinearLayout loadingLayout, ConstraintLayout noCommentLayout, TextView nicknameText, TextView ownerRateLabel, TextView ownerRateValue, ImageView optionsButton, ImageView ownerProfileImage, ConstraintLayout ownerInfoLayout, TextView bodyText, TextView dateText, ShapeableImageView postImage, ImageView myProfileImage, TextView rateCountText, ConstraintLayout rateLayout, TextView rateText, TextView usernameText, View divider, RecyclerView commentList, BaseRatingBar ratingBar, ConstraintLayout rateSummaryLayout, ImageView sendCommentButton, ConstraintLayout interactionLayout, TextView visibilityEmojiText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.commentEditText = commentEditText;
        this.commentInput = commentEditText;
        this.commentsCountText = commentsCountText;
        this.commentInputLayout = commentInputLayout;
        // The screen shows and hides the comment row under both names.
        this.commentInputDivider = commentInputLayout;
        this.commentsProgress = commentsProgress;
        this.sendCommentProgress = sendCommentProgress;
        this.commentsRecyclerView = commentsRecyclerView;
        this.recyclerView = commentsRecyclerView;
        this.cardView = cardView;
        this.galleryIndicator = cardView;
        this.editedLabel = editedLabel;
        this.loadingLayout = loadingLayout;
        this.noCommentLayout = noCommentLayout;
        this.nicknameText = nicknameText;
        this.ownerRateLabel = ownerRateLabel;
        this.ownerRateValue = ownerRateValue;
        this.optionsButton = optionsButton;
        this.ownerProfileImage = ownerProfileImage;
        this.ownerInfoLayout = ownerInfoLayout;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.postImage = postImage;
        this.myProfileImage = myProfileImage;
        this.rateCountText = rateCountText;
        this.rateLayout = rateLayout;
        this.rateText = rateText;
        this.usernameText = usernameText;
        // This divider is its own argument and is not the same as commentInputDivider, which
        // points at the comment row.
        this.divider = divider;
        this.commentList = commentList;
        this.ratingBar = ratingBar;
        this.rateBar = ratingBar;
        this.rateSummaryLayout = rateSummaryLayout;
        this.badgeIcon = sendCommentButton;
        this.sendCommentButton = sendCommentButton;
        this.interactionLayout = interactionLayout;
        this.visibilityEmojiText = visibilityEmojiText;
    }
}
