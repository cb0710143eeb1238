// Lazy binder of a RaterSummaryAdapter row: kind 1 binds the already inflated item_summary_huscomment view.
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;

import app.ui.binding.RaterSummaryBinding;
import kotlin.jvm.functions.Function0;

/**
 * Each call to invoke builds a new binding from view. view must be the row's root, which already
 * contains avatarImage.
 */
public final class RaterSummaryBindingFactory implements Function0<RaterSummaryBinding> {
    public final View view;
    public final int kind;

    public RaterSummaryBindingFactory(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final RaterSummaryBinding invoke() {
        int id = R.id.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(this.view, id);
        if (avatarImage == null) {
            // A missing avatarImage fails at once, with the resource name in the message, instead
            // of failing later when the binding is used.
            throw new NullPointerException("Missing required view with ID: ".concat(this.view.getResources().getResourceName(id)));
        }
        // The root is cast to FrameLayout, so a layout with another root type throws
        // ClassCastException.
        return new RaterSummaryBinding((FrameLayout) this.view, avatarImage);
    }
}
