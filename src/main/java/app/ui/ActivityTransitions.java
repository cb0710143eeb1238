/*
 * Static helpers for a fade activity transition and for search bar handwriting bounds.
 */
package app.ui;

import android.app.Activity;

import com.google.android.material.search.SearchBar;

public final class ActivityTransitions {


    public static void overrideFadeTransition(Activity activity) {
        activity.overrideActivityTransition(0, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float bgOffset, float fgOffset) {
        // bgOffset widens the handwriting bounds on the left and fgOffset on the right; top and
        // bottom are fixed at zero.
        searchBar.setHandwritingBoundsOffsets(bgOffset, 0.0f, fgOffset, 0.0f);
    }
}
