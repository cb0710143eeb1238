// Hand-written view binding of the edit-profile screen, built by app.binding3.BindingFactory kind 7.
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holder with no inflate method. A factory passes in 12 looked-up views, and the remaining six
 * fields are second names assigned from those same arguments.
 */
public final class EditProfileBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final CheckBox ghostCheckBox;
    /**
     * Typed as plain View, so a view of any type can be passed. Callers can use only View methods
     * on it, such as setVisibility, without a cast.
     */
    public final View progressBar;
    public final EditText nicknameInput;
    public final TextView phoneInput;
    /** The avatar; a click on it changes the photo. */
    public final ImageView avatarImage;
    public final MaterialButton saveButton;
    public final EditText usernameInput;
    public final ProgressBar pendingIcon;
    public final TextView unavailableIcon;
    public final ImageView availableIcon;
    // The names app.binding2.ViewBindingFactory (username check) uses for the same views.
    public final EditText nameInput;
    /**
     * Holds the unavailableIcon TextView. usernameError holds the availableIcon ImageView, and
     * nameField holds the pendingIcon ProgressBar. Go by these assignments, not by the names.
     */
    public final TextView nameError;
    public final ImageView usernameError;
    public final ProgressBar nameField;
    // The names MixedClickListener (kind 12, save) reads: the nickname ("bio") field and the ghost switch.
    public final EditText bioInput;
    public final CheckBox ghostCheck;

    /**
     * Stores the arguments without null checks. The alias assignments at the end read the
     * parameters rather than the fields, but both refer to the same objects.
     */
    public EditProfileBinding(ConstraintLayout root, ImageView backButton, CheckBox ghostCheckBox, View progressBar, EditText nicknameInput,
            TextView phoneInput, ImageView avatarImage, MaterialButton saveButton, EditText usernameInput, ProgressBar pendingIcon,
            TextView unavailableIcon, ImageView availableIcon) {
        this.root = root;
        this.backButton = backButton;
        this.ghostCheckBox = ghostCheckBox;
        this.progressBar = progressBar;
        this.nicknameInput = nicknameInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.saveButton = saveButton;
        this.usernameInput = usernameInput;
        this.pendingIcon = pendingIcon;
        this.unavailableIcon = unavailableIcon;
        this.availableIcon = availableIcon;
        this.nameInput = usernameInput;
        this.nameError = unavailableIcon;
        this.usernameError = availableIcon;
        this.nameField = pendingIcon;
        this.bioInput = nicknameInput;
        this.ghostCheck = ghostCheckBox;
    }
}
