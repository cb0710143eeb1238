// Stand-in for the Zoomy library (not served by any registry here): the tap callback of a zoomable view.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
