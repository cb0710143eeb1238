// Hand-written view binding of the profile header (layout_profile), built by app.binding.ViewBindingFactory kind 2.
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the profile header's views; there is no root field. Followers, followings and playlists
 * each get a text view plus the ConstraintLayout around it. All fields are final and set once.
 */
public final class ProfileHeaderBinding {
    /**
     * followersText is the text; followersLayout is the container around it. The followings and
     * playlists pairs follow the same shape.
     */
    public final TextView followersText;
    public final ConstraintLayout followersLayout;
    public final TextView followingsText;
    public final ConstraintLayout followingsLayout;
    public final TextView playlistsText;
    public final ConstraintLayout playlistsLayout;
    public final TextView pointsText;
    /**
     * editIcon and settingsIcon are the header's two plain ImageViews.
     */
    public final ImageView editIcon;
    /**
     * avatarImage is a ShapeableImageView, which is also an ImageView, so it could be passed in
     * place of editIcon or settingsIcon without a compile error.
     */
    public final ShapeableImageView avatarImage;
    public final TextView nicknameText;
    public final TextView rateText;
    public final ImageView settingsIcon;
    public final TextView postsText;
    public final TextView rateCountText;
    public final TextView usernameText;

    /**
     * Copies 15 arguments into the fields of the same name. Nine parameters are TextViews, three
     * are ConstraintLayouts and three are image views, so the builder's argument order is the only
     * thing keeping, for example, postsText and pointsText on the right views.
     */
    public ProfileHeaderBinding(TextView followersText, ConstraintLayout followersLayout, TextView followingsText,
            ConstraintLayout followingsLayout, TextView playlistsText, ConstraintLayout playlistsLayout, TextView pointsText,
            ImageView editIcon, ShapeableImageView avatarImage, TextView nicknameText, TextView rateText, ImageView settingsIcon,
            TextView postsText, TextView rateCountText, TextView usernameText) {
        this.followersText = followersText;
        this.followersLayout = followersLayout;
        this.followingsText = followingsText;
        this.followingsLayout = followingsLayout;
        this.playlistsText = playlistsText;
        this.playlistsLayout = playlistsLayout;
        this.pointsText = pointsText;
        this.editIcon = editIcon;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.rateText = rateText;
        this.settingsIcon = settingsIcon;
        this.postsText = postsText;
        this.rateCountText = rateCountText;
        this.usernameText = usernameText;
    }
}
