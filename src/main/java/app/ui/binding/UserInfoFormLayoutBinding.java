// View binding of the set-user-info form (layout 2131558445), built by app.binding2.ViewBindingFactory2's default branch.
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Holds the set-user-info form's views. The constructor takes 15 views, and seven more fields are
 * aliases pointing at some of those same objects. That gives 22 final fields, but only 15 distinct
 * views.
 */
public final class UserInfoFormLayoutBinding {
    public final ScrollView rootView;
    /**
     * ghostCheckBox and agreeCheckBox are separate CheckBox parameters; their order in the
     * constructor call decides which box each name refers to.
     */
    public final CheckBox ghostCheckBox;
    public final ConstraintLayout loadingView;
    /**
     * A WP7ProgressBar from the ir.alirezabdn library, separate from usernameCheckingProgress,
     * which is a plain ProgressBar.
     */
    public final WP7ProgressBar progressBar;
    public final EditText firstNameInput;
    public final CheckBox agreeCheckBox;
    public final TextView termsText;
    public final CircleImageView profileImage;
    // The avatar area; a click opens the image picker.
    public final ConstraintLayout backButton;
    public final MaterialButton submitButton;
    public final EditText usernameInput;
    public final ProgressBar usernameCheckingProgress;
    public final ImageView usernameAvailableIcon;
    public final TextView usernameErrorText;
    public final ImageView usernameTakenIcon;
    // The names other consumers use for the same views.
    public final EditText lastNameInput;
    public final EditText usernameField;
    public final CheckBox termsCheckBox;
    public final ImageView usernameAvailableView;
    public final ImageView usernameTakenView;
    public final ProgressBar usernameProgress;
    // Shown while the picked profile picture uploads (app.auth2.CallbackDispatcher).
    public final ConstraintLayout uploadStatus;

    /**
     * Copies the 15 arguments into their fields, then sets the alias fields from those same
     * arguments. Swapping two same-typed arguments, such as usernameAvailableIcon and
     * usernameTakenIcon, compiles but also moves every alias that follows them.
     */
    public UserInfoFormLayoutBinding(ScrollView rootView, CheckBox ghostCheckBox, ConstraintLayout loadingView,
            WP7ProgressBar progressBar, EditText firstNameInput, CheckBox agreeCheckBox, TextView termsText,
            CircleImageView profileImage, ConstraintLayout backButton, MaterialButton submitButton,
            EditText usernameInput, ProgressBar usernameCheckingProgress, ImageView usernameAvailableIcon,
            TextView usernameErrorText, ImageView usernameTakenIcon) {
        this.rootView = rootView;
        this.ghostCheckBox = ghostCheckBox;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.firstNameInput = firstNameInput;
        this.agreeCheckBox = agreeCheckBox;
        this.termsText = termsText;
        this.profileImage = profileImage;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.usernameCheckingProgress = usernameCheckingProgress;
        this.usernameAvailableIcon = usernameAvailableIcon;
        this.usernameErrorText = usernameErrorText;
        this.usernameTakenIcon = usernameTakenIcon;
        // lastNameInput and usernameField are both the usernameInput view, so all three names read
        // and write the same text.
        this.lastNameInput = usernameInput;
        this.usernameField = usernameInput;
        // Read by the submit click into SetUserInfoViewModel.acceptedTerms, which register() sends as isGhost.
        this.termsCheckBox = ghostCheckBox;
        // The available and taken views are the same two ImageViews under a second pair of names,
        // so hiding one name hides the other.
        this.usernameAvailableView = usernameAvailableIcon;
        this.usernameTakenView = usernameTakenIcon;
        // usernameProgress is the same ProgressBar as usernameCheckingProgress.
        this.usernameProgress = usernameCheckingProgress;
        // uploadStatus is the loadingView object, so showing or hiding either name changes the
        // same layout.
        this.uploadStatus = loadingView;
    }
}
