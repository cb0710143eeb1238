// View binding of the home map's marker info window (layout 2131558599), built by app.map.InfoWindowAdapterStub.
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds direct references to the info window's views so the adapter can fill them without calling
 * findViewById. Every field is final and set once by the constructor. This class does no lookup
 * and no null check, so a null argument stays a null field.
 */
public final class InfoWindowBinding {

    public final ConstraintLayout content;
    /**
     * Both content and placeholder are ConstraintLayouts, so passing them to the constructor in
     * the wrong order still compiles but binds each field to the other view.
     */
    public final ConstraintLayout placeholder;
    public final TextView nickname;
    public final ShapeableImageView avatar;
    public final TextView rate;
    public final TextView ratingCount;
    public final TextView username;

    /**
     * Stores each argument unchanged. Four of the parameters are TextViews (nickname, rate,
     * ratingCount, username), so the builder must pass them in exactly this order; any swap
     * compiles and puts text in the wrong view.
     */
    public InfoWindowBinding(ConstraintLayout content, ConstraintLayout placeholder, TextView nickname,
            ShapeableImageView avatar, TextView rate, TextView ratingCount, TextView username) {
        this.content = content;
        this.placeholder = placeholder;
        this.nickname = nickname;
        this.avatar = avatar;
        this.rate = rate;
        this.ratingCount = ratingCount;
        this.username = username;
    }
}
