package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class CustomRequestManager extends RequestManager {
    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Builds the subclass directly from fields glide and context. The casts in asBitmap, load
        // and loadDrawableFromString hold only when the superclass creates its builders through as.
        return new CustomRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (CustomRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        // Goes through as with Drawable.class rather than super.asDrawable().
        return (CustomRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (CustomRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (CustomRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(String url) {
        return (CustomRequestBuilder) super.load(url);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Any other RequestOptions is copied into a new CustomRequestOptions first, so the
        // superclass never receives a plain RequestOptions from here.
        if (options instanceof CustomRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new CustomRequestOptions().applyOptions(options));
        }
    }

    public final CustomRequestBuilder<Drawable> loadDrawableFromString(String model) {
        return (CustomRequestBuilder) super.load(model);
    }

    public CustomRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }
}
