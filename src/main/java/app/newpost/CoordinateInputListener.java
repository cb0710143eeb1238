/*
 * Reads a comma-separated latitude and longitude from the coordinates field when the done action
 * fires and moves the activity's camera there, showing an invalid-format toast when parsing fails.
 */
package app.newpost;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;

import app.ui.ViewUtilsKt;

import java.util.List;

import kotlin.text.StringsKt;

public final class CoordinateInputListener implements TextView.OnEditorActionListener {

    public final NewPostActivity activity;

    public CoordinateInputListener(NewPostActivity newPostActivity) {
        this.activity = newPostActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        List list;
        int i2 = NewPostActivity.DEFAULT_VALUE;
        // 6 is the "done" IME action; the input is expected as "latitude,longitude"
        if (i == 6) {
            NewPostActivity newPostActivity = this.activity;
            try {
                // Example: "52.5, 13.4" gives 52.5 and 13.4, since parseDouble trims spaces; a
                // missing comma fails at get(1) and a non-number at parseDouble, both caught
                // below; parts after the second are ignored.
                list = StringsKt.split(newPostActivity.getBinding().coordinatesInput.getText().toString(), new String[]{","}, false, 0);
                newPostActivity.moveCameraTo(new LatLng(Double.parseDouble((String) list.get(0)), Double.parseDouble((String) list.get(1))), false);
            } catch (Exception unused) {
                ViewUtilsKt.showToast(newPostActivity, R.string.common_invalid_format);
            }
        }
        // Returns false for every action, so the event is never consumed here.
        return false;
    }
}
