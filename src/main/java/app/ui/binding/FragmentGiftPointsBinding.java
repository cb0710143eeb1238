// Hand-written view binding of the gift-points dialog, built by app.auth2.ViewBindingSupplier kind 2.
package app.ui.binding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Plain holder for the gift-points dialog's eight views, passed in constructor order by its
 * supplier. There is no inflate method and there are no aliases, so each field maps to exactly one
 * parameter.
 */
public final class FragmentGiftPointsBinding {
    public final ConstraintLayout root;
    public final MaterialButton closeButton;
    public final EditText pointsInput;
    /**
     * ShapeableImageView is the Material Components ImageView that can take a shape appearance,
     * such as rounded or circular corners.
     */
    public final ShapeableImageView avatarImage;
    public final ProgressBar progressBar;
    public final TextView nicknameText;
    public final TextView usernameText;
    public final MaterialButton exchangeButton;

    /**
     * Arguments are kept as passed, without null checks. A null argument fails only when the
     * dialog uses that field.
     */
    public FragmentGiftPointsBinding(ConstraintLayout root, MaterialButton closeButton, EditText pointsInput, ShapeableImageView avatarImage,
            ProgressBar progressBar, TextView nicknameText, TextView usernameText, MaterialButton exchangeButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.pointsInput = pointsInput;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.nicknameText = nicknameText;
        this.usernameText = usernameText;
        this.exchangeButton = exchangeButton;
    }
}
