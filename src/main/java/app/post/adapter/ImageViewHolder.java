/*
 * Holds one image row: the constructor stores the post action listener and binds the square root
 * layout to its single image child, failing at once if that child is missing.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.PostActionListener;
import app.ui.binding.PostImageBinding;

import com.torletor.memorial.R;
import com.torletor.memorial.util.customView.SquareRelativeLayout;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final PostImageBinding binding;
    public final Object listener;

    public ImageViewHolder(View view, PostActionListener postActionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(postActionListener, "listener");
        this.listener = postActionListener;

        // The item view itself must be a SquareRelativeLayout, or this cast throws a
        // ClassCastException before the child lookup.
        SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout) view;
        int i2 = R.id.post_media_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            this.binding = new PostImageBinding(squareRelativeLayout, imageView);
        } else {
            // Reports the missing child by its full resource name, so a layout without
            // post_media_img fails when the holder is created rather than when it is bound.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }
}
