// View binding of the ActionSheetFragment camera/gallery sheet (binding3.BindingFactory case 2).
package app.ui.binding;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder whose final fields are set once in the constructor; root is the sheet's
 * RelativeLayout and the two ConstraintLayout containers are its two choices.
 */
public final class ActionSheetBinding {

    public final RelativeLayout root;
    public final ConstraintLayout firstButton;
    public final ConstraintLayout secondButton;

    public ActionSheetBinding(RelativeLayout root, ConstraintLayout firstButton, ConstraintLayout secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
