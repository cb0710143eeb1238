// View binding of a playlist music row (profile_item), built from the row view by app.binding3.BindingFactory kind 1.
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

// The field names are the ones app.adapter.PlaylistAdapter reads.
public final class ProfileItemBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView removeButton;
    public final TextView titleText;
    public final TextView artistText;
    public final ImageView retryButton;
    public final CircularProgressIndicator progressBar;

    public ProfileItemBinding(ConstraintLayout rootLayout, ImageView removeButton, TextView titleText, TextView artistText,
            ImageView retryButton, CircularProgressIndicator progressBar) {
        this.rootLayout = rootLayout;
        this.removeButton = removeButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
    }
}
