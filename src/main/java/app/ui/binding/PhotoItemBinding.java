/*
 * Holds the views of a photo item layout: the root, an image, an overlay layout and a nested
 * RecyclerView, each stored as passed.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoItemBinding {

    public final RelativeLayout rootLayout;
    public final ImageView photoImage;
    public final RelativeLayout overlayLayout;
    public final RecyclerView photoList;

    /**
     * rootLayout and overlayLayout share a type, so the compiler cannot catch a swapped argument
     * order.
     */
    public PhotoItemBinding(RelativeLayout rootLayout, ImageView photoImage, RelativeLayout overlayLayout, RecyclerView photoList) {
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
        this.overlayLayout = overlayLayout;
        this.photoList = photoList;
    }
}
