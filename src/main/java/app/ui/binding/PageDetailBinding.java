/*
 * Holds typed references to the views of a detail screen layout, so callers reach them as fields
 * instead of looking each one up. The class only stores what the constructor receives: nothing is
 * inflated, checked or changed here. Every field is final, so a binding stays tied to one inflated
 * view tree.
 */
package app.ui.binding;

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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PageDetailBinding {

    public final RelativeLayout headerLayout;
    public final ImageView avatarImage;
    public final AppBarLayout appBar;
    /**
     * The only editable input among these views; reading it or listening to it goes through this
     * field.
     */
    public final EditText searchInput;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    /**
     * loadingProgress and refreshProgress are separate bars, and each can be shown or hidden on
     * its own.
     */
    public final ProgressBar loadingProgress;
    public final ProgressBar refreshProgress;
    /**
     * recyclerView and commentList are separate lists; each shows items only after it is given its
     * own adapter.
     */
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final ConstraintLayout infoLayout;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout mediaLayout;
    public final TextView countText;
    public final TextView likesText;
    /**
     * profileImage and circleAvatar come from the material and circleimageview libraries and are
     * ImageView subclasses.
     */
    public final ShapeableImageView profileImage;
    public final CircleImageView circleAvatar;
    public final TextView commentText;
    public final ConstraintLayout actionLayout;
    public final TextView statusText;
    public final TextView emptyText;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final RecyclerView commentList;
    /**
     * A custom rating bar type rather than the framework RatingBar.
     */
    public final BaseRatingBar ratingBar;
    public final ConstraintLayout ratingLayout;
    public final ImageView badgeIcon;
    public final ConstraintLayout bottomLayout;
    public final TextView lastText;

    /**
     * Arguments map to fields in declaration order. Several same-typed parameters sit next to each
     * other, so swapping two TextViews or ConstraintLayouts still compiles; keep call sites in
     * this exact order.
     */
    public PageDetailBinding(RelativeLayout headerLayout, ImageView avatarImage, AppBarLayout appBar, EditText searchInput, TextView titleText, ConstraintLayout contentLayout, ProgressBar loadingProgress, ProgressBar refreshProgress, RecyclerView recyclerView, CardView cardView, TextView subtitleText, LinearLayout footerLayout, ConstraintLayout infoLayout, TextView dateText, TextView nameText, TextView timeText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout mediaLayout, TextView countText, TextView likesText, ShapeableImageView profileImage, CircleImageView circleAvatar, TextView commentText, ConstraintLayout actionLayout, TextView statusText, TextView emptyText, View divider, RecyclerView commentList, BaseRatingBar ratingBar, ConstraintLayout ratingLayout, ImageView badgeIcon, ConstraintLayout bottomLayout, TextView lastText) {
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.refreshProgress = refreshProgress;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.mediaLayout = mediaLayout;
        this.countText = countText;
        this.likesText = likesText;
        this.profileImage = profileImage;
        this.circleAvatar = circleAvatar;
        this.commentText = commentText;
        this.actionLayout = actionLayout;
        this.statusText = statusText;
        this.emptyText = emptyText;
        this.divider = divider;
        this.commentList = commentList;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.badgeIcon = badgeIcon;
        this.bottomLayout = bottomLayout;
        this.lastText = lastText;
    }
}
