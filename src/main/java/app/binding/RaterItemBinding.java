// View binding of a rater row (layout_rating_db_comment) used by RaterAdapter.
package app.binding;

import android.widget.TextView;

import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the four row views exactly as passed in. The constructor does no null checks, so a missing
 * view shows up only when its field is first used.
 */
public final class RaterItemBinding {
    public final TextView nicknameText;
    public final BaseRatingBar ratingBar;
    public final CircleImageView avatarImage;
    public final TextView usernameText;

    public RaterItemBinding(TextView nicknameText, BaseRatingBar ratingBar, CircleImageView avatarImage, TextView usernameText) {
        this.nicknameText = nicknameText;
        this.ratingBar = ratingBar;
        this.avatarImage = avatarImage;
        this.usernameText = usernameText;
    }
}
