// View binding of the playlist "more" sheet (layout 2131558467), built by app.binding.ViewBindingFactory case 3.
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a sheet that has already been inflated. There is no inflate method, so the
 * factory must look up each view itself and pass them in constructor order. The three action rows
 * are typed as ConstraintLayout rather than as buttons.
 */
public final class CardBinding {

    public final RelativeLayout root;
    public final ConstraintLayout shareButton;
    public final ConstraintLayout navigationButton;
    public final ConstraintLayout actionButton;

    /**
     * Stores the four arguments exactly as given, with no null checks. A missing view therefore
     * shows up only when a caller first uses that field.
     */
    public CardBinding(RelativeLayout root, ConstraintLayout shareButton, ConstraintLayout navigationButton,
            ConstraintLayout actionButton) {
        this.root = root;
        this.shareButton = shareButton;
        this.navigationButton = navigationButton;
        this.actionButton = actionButton;
    }
}
