// View binding of the home screen layout (0x7f0d0024), built by app.binding3.BindingFactory case 8.
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torletor.memorial.ui.component.PlaybackControlView;

import de.hdodenhof.circleimageview.CircleImageView;
import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Holds 18 home-screen views, passed in by the factory in constructor order. There is no inflate
 * method and there are no aliases, so each field maps to exactly one parameter.
 */
public final class HomeBinding {

    public final ConstraintLayout root;
    /**
     * Typed as plain View, so any view type fits. Callers can use only View methods on it without
     * a cast.
     */
    public final View mainSheet;
    public final ImageView streetView;
    /**
     * A third-party progress view from the ir.alirezabdn.wp7progress package, not a platform
     * ProgressBar, so it has its own methods for starting and stopping.
     */
    public final WP7ProgressBar loadingIndicator;
    public final ImageView myLocation;
    public final MaterialCardView createdByYouListContainer;
    /**
     * sheetHeader, editPost and createPlaylistPost are all FloatingActionButtons, whatever their
     * names suggest.
     */
    public final FloatingActionButton sheetHeader;
    public final FloatingActionButton editPost;
    public final FloatingActionButton createPlaylistPost;
    /**
     * LottieAnimationView plays Lottie JSON animations. animationView and notificationAnimation
     * are separate instances, each with its own playback state.
     */
    public final LottieAnimationView animationView;
    public final LottieAnimationView notificationAnimation;
    public final MaterialCardView userImage;
    /**
     * CircleImageView draws its image cropped to a circle.
     */
    public final CircleImageView profileImage;
    public final TextView rateText;
    public final TextView rateLabelText;
    public final ImageView addPost;
    /**
     * A view type defined by the app in its ui.component package.
     */
    public final PlaybackControlView snapView;
    public final TextView pointsText;

    /**
     * Stores the arguments as given, with no null checks, so a missing view fails only when a
     * caller first uses that field.
     */
    public HomeBinding(ConstraintLayout root, View mainSheet, ImageView streetView, WP7ProgressBar loadingIndicator,
            ImageView myLocation, MaterialCardView createdByYouListContainer, FloatingActionButton sheetHeader,
            FloatingActionButton editPost, FloatingActionButton createPlaylistPost, LottieAnimationView animationView,
            LottieAnimationView notificationAnimation, MaterialCardView userImage, CircleImageView profileImage,
            TextView rateText, TextView rateLabelText, ImageView addPost, PlaybackControlView snapView,
            TextView pointsText) {
        this.root = root;
        this.mainSheet = mainSheet;
        this.streetView = streetView;
        this.loadingIndicator = loadingIndicator;
        this.myLocation = myLocation;
        this.createdByYouListContainer = createdByYouListContainer;
        this.sheetHeader = sheetHeader;
        this.editPost = editPost;
        this.createPlaylistPost = createPlaylistPost;
        this.animationView = animationView;
        this.notificationAnimation = notificationAnimation;
        this.userImage = userImage;
        this.profileImage = profileImage;
        this.rateText = rateText;
        this.rateLabelText = rateLabelText;
        this.addPost = addPost;
        this.snapView = snapView;
        this.pointsText = pointsText;
    }
}
