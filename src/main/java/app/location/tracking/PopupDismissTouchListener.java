/*
 * Touch listener that dismisses a popup on any touch and returns false, so the touched view still
 * receives and handles the event.
 */
package app.location.tracking;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {

    public final PopupWindow popup;

    public PopupDismissTouchListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return false;
    }
}
