// View binding of the new-post screen (layout 2131558438), built by app.binding2.ViewBindingFactory2 case 11.
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the new-post screen's 21 views as final fields, each set once by the constructor. There is
 * no inflate method here, so the builder must find every view and pass its root as a
 * RelativeLayout itself.
 */
public final class NewPostBinding {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final EditText bodyInput;
    /**
     * One of five SwitchCompat fields; together with the eight ImageView fields, these make
     * argument order in the constructor the main risk when editing.
     */
    public final SwitchCompat rateableCheck;
    public final SwitchCompat notifyFollowersCheck;
    public final EditText coordinatesInput;
    public final ImageView imagePreview;
    public final TextView priceText;
    /**
     * The first option switch, named like firstOptionLabel; the second pair, secondOptionCheckBox
     * and secondOptionLabel, follows the same naming.
     */
    public final SwitchCompat firstOptionCheckBox;
    public final SwitchCompat secondOptionCheckBox;
    public final ImageView locationButton;
    public final ImageView navigationButton;
    public final TextView firstOptionLabel;
    public final ImageView optionsButton;
    /**
     * loadingView is a ProgressBar and idleView is an ImageView; they are separate views with no
     * link between them in this class.
     */
    public final ProgressBar loadingView;
    public final NestedScrollView scrollView;
    public final TextView secondOptionLabel;
    public final ImageView shareButton;
    public final SwitchCompat sendFromGallerySwitch;
    public final ImageView submitButton;
    public final ImageView idleView;

    /**
     * Copies each argument into the field of the same name. Same-typed parameters are easy to
     * misorder: there are five SwitchCompat, eight ImageView, three TextView and two EditText. For
     * example, swapping locationButton and navigationButton compiles but wires each click to the
     * other icon. Keep this list in the builder's lookup order.
     */
    public NewPostBinding(RelativeLayout root, ImageView backButton, EditText bodyInput, SwitchCompat rateableCheck,
            SwitchCompat notifyFollowersCheck, EditText coordinatesInput, ImageView imagePreview, TextView priceText,
            SwitchCompat firstOptionCheckBox, SwitchCompat secondOptionCheckBox, ImageView locationButton,
            ImageView navigationButton, TextView firstOptionLabel, ImageView optionsButton, ProgressBar loadingView,
            NestedScrollView scrollView, TextView secondOptionLabel, ImageView shareButton,
            SwitchCompat sendFromGallerySwitch, ImageView submitButton, ImageView idleView) {
        this.root = root;
        this.backButton = backButton;
        this.bodyInput = bodyInput;
        this.rateableCheck = rateableCheck;
        this.notifyFollowersCheck = notifyFollowersCheck;
        this.coordinatesInput = coordinatesInput;
        this.imagePreview = imagePreview;
        this.priceText = priceText;
        this.firstOptionCheckBox = firstOptionCheckBox;
        this.secondOptionCheckBox = secondOptionCheckBox;
        this.locationButton = locationButton;
        this.navigationButton = navigationButton;
        this.firstOptionLabel = firstOptionLabel;
        this.optionsButton = optionsButton;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.secondOptionLabel = secondOptionLabel;
        this.shareButton = shareButton;
        this.sendFromGallerySwitch = sendFromGallerySwitch;
        this.submitButton = submitButton;
        this.idleView = idleView;
    }
}
