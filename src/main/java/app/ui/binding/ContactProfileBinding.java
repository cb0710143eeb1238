// Hand-written view binding of a contact/user row (layout_contact_hus), built by ContactAdapter.ContactViewHolder.
package app.ui.binding;

import android.widget.TextView;

import android.widget.ImageView;

/**
 * Plain holder for one contact row. It has no root field and no inflate method: the view holder
 * finds the five child views itself and passes them in constructor order.
 */
public final class ContactProfileBinding {
    public final TextView nameText;
    public final TextView followBadge;
    public final TextView nicknameText;
    public final ImageView avatarImage;
    public final TextView usernameText;

    /**
     * Arguments are stored as given, with no null checks. Any view that was passed as null fails
     * only when a caller reads that field and uses it.
     */
    public ContactProfileBinding(TextView nameText, TextView followBadge, TextView nicknameText, ImageView avatarImage, TextView usernameText) {
        this.nameText = nameText;
        this.followBadge = followBadge;
        this.nicknameText = nicknameText;
        this.avatarImage = avatarImage;
        this.usernameText = usernameText;
    }
}
