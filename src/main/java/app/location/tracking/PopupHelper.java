/*
 * Shows a small popup with a text message below an anchor view and dismisses it on the next touch.
 */
package app.location.tracking;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.R;

public final class PopupHelper {

    /**
     * message is a string resource id, because setText(int) looks the text up in resources. parent
     * only supplies layout parameters during inflation; the view is not attached to it.
     */
    public static final void showPopup(Activity activity, final int message, RelativeLayout parent, View anchor) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        PopupWindow popup = new PopupWindow(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(2131558583, parent, false);
        popup.setContentView(view);

        View contentView = popup.getContentView();
        TextView textView = contentView.findViewById(R.id.textViewMapPopup);
        textView.setText(message);

        // Colour 0 is fully transparent. With a background set and outside touch enabled, a tap
        // outside the popup dismisses it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        // Returns true, so every touch inside the popup is consumed, the content never reacts, and
        // the first touch closes the popup.
        popup.setTouchInterceptor((v, event) -> { popup.dismiss(); return true; });
    }
}
