// View binding of the settings screen (layout item_setting), built by app.click.SettingBindingFactory case 0 or inflate().
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;

public final class ActivitySettingBinding {
    public final RelativeLayout root;
    public final TextView item2;
    // The back arrow.
    public final ImageView item1;
    public final TextView item3;
    public final TextView item4;
    public final TextView item5;
    public final TextView item6;
    public final TextView versionText;
    /** The blocked users row (MixedClickListener kind 0); the factories pass no view for it, so it is found in root. */
    public final TextView blockedUsers;

    public ActivitySettingBinding(RelativeLayout root, TextView item2, ImageView item1, TextView item3,
            TextView item4, TextView item5, TextView item6, TextView versionText) {
        this.root = root;
        this.item2 = item2;
        this.item1 = item1;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.versionText = versionText;
        // Looked up inside root at construction; it is not among the ids inflate() checks, so it
        // is null when the layout has no such view.
        this.blockedUsers = root.findViewById(R.id.settingsBlockedUsers);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout attributes from XML are not applied
        // until a caller adds it to a container.
        View view = inflater.inflate(R.layout.item_setting, null, false);
        // Each id here must exist below the root; two are given as raw numbers and are only
        // checked, not bound to a field.
        int[] ids = {2131361950, R.id.card, R.id.checkbox, R.id.extra_divider, R.id.label, R.id.settings_item_info,
                R.id.settings_item_label, R.id.txtDark, 2131362686};
        for (int id : ids) {
            // findChildViewById searches below the root; the first missing view aborts with a
            // NullPointerException naming its resource, before any binding exists.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Positional mapping: card is item2, checkbox item1, extra_divider item3, label item4,
        // settings_item_info item5, settings_item_label item6, txtDark versionText; a view of
        // another type throws ClassCastException.
        return new ActivitySettingBinding((RelativeLayout) view, view.findViewById(R.id.card),
                view.findViewById(R.id.checkbox), view.findViewById(R.id.extra_divider), view.findViewById(R.id.label),
                view.findViewById(R.id.settings_item_info), view.findViewById(R.id.settings_item_label),
                view.findViewById(R.id.txtDark));
    }
}
