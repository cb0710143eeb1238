// Hand-written view binding of the "Around me" posts page (ZalmeVexFragment), built by ViewBindingFactory2 kind 8.
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the posts page's list, progress bar and two message TextViews as final fields, set once by
 * the constructor.
 */
public final class RecyclerProgressLayoutBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingProgress;
    /**
     * noPostTxt and shouldEnableLocation are both TextViews, so swapping those two constructor
     * arguments compiles but shows each message in the other's place.
     */
    public final TextView noPostTxt;
    public final TextView shouldEnableLocation;

    public RecyclerProgressLayoutBinding(RelativeLayout root, RecyclerView recyclerView, ProgressBar loadingProgress, TextView noPostTxt, TextView shouldEnableLocation) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.loadingProgress = loadingProgress;
        this.noPostTxt = noPostTxt;
        this.shouldEnableLocation = shouldEnableLocation;
    }
}
