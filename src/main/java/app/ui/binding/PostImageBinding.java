// View binding of the square post-image cell (layout 0x7f0d0072), built by ImageViewHolder.
package app.ui.binding;

import android.widget.ImageView;

import com.torletor.memorial.util.customView.SquareRelativeLayout;

public final class PostImageBinding {

    public final SquareRelativeLayout root;
    public final ImageView imageView;

    public PostImageBinding(SquareRelativeLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }
}
