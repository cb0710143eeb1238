/*
 * Holds a ConstraintLayout root with a title TextView and a subtitle TextView, stored exactly as
 * passed to the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public TitleBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
