// View binding of the edit-post screen (layout 0x7f0d001f); also built by app.binding3.BindingFactory case 6.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

/**
 * Constructor arguments come in the factory's lookup order. The Kotlin screen and the Java click
 * handlers read some views under two names; both fields then hold the same view.
 */
public final class EditPostBinding {

    public final RelativeLayout root;
    public final ImageView btnBack;
    public final EditText etBody;
    public final EditText bodyInput;
    public final SwitchCompat cbComment;
    public final SwitchCompat checkCommentDisabled;
    public final SwitchCompat cbGhost;
    public final SwitchCompat checkEdit;
    public final ImageView btnDelete;
    public final ImageView btnAddLocation;
    public final TextView tvLocation;
    /** The picked address is written over the location label; the layout has no separate field. */
    public final TextView etLocation;
    public final SwitchCompat cbOnlyMap;
    public final SwitchCompat checkIgnoreRanking;
    public final SwitchCompat cbPrivate;
    public final SwitchCompat checkLocationPrivate;
    public final ImageView btnCurrentLocation;
    public final ImageView btnRemove;
    public final TextView error;
    public final ImageView btnSave;
    public final ProgressBar load;
    public final ProgressBar loadingIndicator;
    public final NestedScrollView sv;
    /** The scrolling form is the content shown and hidden around loading. */
    public final View contentLayout;
    public final SwitchCompat cbRate;
    public final SwitchCompat checkTagFriendsDisabled;
    public final ImageView ivImage;
    public final ImageView vCurrentLoc;

    public EditPostBinding(RelativeLayout root, ImageView btnBack, EditText etBody, SwitchCompat cbComment, SwitchCompat cbGhost, ImageView btnDelete, ImageView btnAddLocation, TextView tvLocation, SwitchCompat cbOnlyMap, SwitchCompat cbPrivate, ImageView btnCurrentLocation, ImageView btnRemove, TextView error, ImageView btnSave, ProgressBar load, NestedScrollView sv, SwitchCompat cbRate, ImageView ivImage, ImageView vCurrentLoc) {
        this.root = root;
        this.btnBack = btnBack;
        this.etBody = etBody;
        this.bodyInput = etBody;
        // The save handler (ClickDispatcher kind 10) hands its five flags on in editPost's order
        // (canComment, canRate, isGhost, isPrivate, showOnlyInMap), so each switch is read under
        // the name whose flag the screen set it from.
        this.cbComment = cbComment;
        this.checkEdit = cbComment;
        this.cbGhost = cbGhost;
        this.checkCommentDisabled = cbGhost;
        this.btnDelete = btnDelete;
        this.btnAddLocation = btnAddLocation;
        this.tvLocation = tvLocation;
        this.etLocation = tvLocation;
        this.cbOnlyMap = cbOnlyMap;
        this.checkIgnoreRanking = cbOnlyMap;
        this.cbPrivate = cbPrivate;
        this.checkTagFriendsDisabled = cbPrivate;
        this.btnCurrentLocation = btnCurrentLocation;
        this.btnRemove = btnRemove;
        this.error = error;
        this.btnSave = btnSave;
        this.load = load;
        this.loadingIndicator = load;
        this.sv = sv;
        this.contentLayout = sv;
        this.cbRate = cbRate;
        this.checkLocationPrivate = cbRate;
        this.ivImage = ivImage;
        this.vCurrentLoc = vCurrentLoc;
    }

    public static EditPostBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558431, (ViewGroup) null, false);
        int[] ids = {2131361964, 2131361978, 2131361994, 2131361995, 2131362114, 2131362178, 2131362179, 2131362234, 2131362236,
                2131362294, 2131362481, 2131362490, 2131362492, 2131362501, 2131362557, 2131362590, 2131362591, 2131362713};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new EditPostBinding((RelativeLayout) view, (ImageView) v[0], (EditText) v[1], (SwitchCompat) v[2], (SwitchCompat) v[3],
                (ImageView) v[4], (ImageView) v[5], (TextView) v[6], (SwitchCompat) v[7], (SwitchCompat) v[8], (ImageView) v[9],
                (ImageView) v[10], (TextView) v[11], (ImageView) v[12], (ProgressBar) v[13], (NestedScrollView) v[14],
                (SwitchCompat) v[15], (ImageView) v[16], (ImageView) v[17]);
    }
}
