package app.media;

import E1.g_2;
import E1.o_2;

import H1.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class CustomRequestManager extends RequestManager {
    @Override
    public final RequestBuilder i(Class resourceClass) {
        // Builds the subclass directly from fields q and r. The casts in j, n, o, p and
        // loadDrawableFromString hold only when the superclass creates its builders through i.
        return new CustomRequestBuilder<>(q, this, resourceClass, r);
    }

    @Override
    public final RequestBuilder j() {
        return (CustomRequestBuilder) super.j();
    }

    @Override
    public final RequestBuilder l() {
        // Goes through i with Drawable.class rather than super.l().
        return (CustomRequestBuilder) i(Drawable.class);
    }

    @Override
    public final RequestBuilder n(Uri uri) {
        return (CustomRequestBuilder) super.n(uri);
    }

    @Override
    public final RequestBuilder o(File file) {
        return (CustomRequestBuilder) super.o(file);
    }

    @Override
    public final RequestBuilder p(String url) {
        return (CustomRequestBuilder) super.p(url);
    }

    @Override
    public final void s(h options) {
        // Any other h is copied into a new CustomRequestOptions first, so the superclass never
        // receives a plain h from here.
        if (options instanceof CustomRequestOptions) {
            super.s(options);
        } else {
            super.s(new CustomRequestOptions().applyOptions(options));
        }
    }

    public final CustomRequestBuilder<Drawable> loadDrawableFromString(String model) {
        return (CustomRequestBuilder) super.p(model);
    }

    public CustomRequestManager(Glide glide, g_2 lifecycle, o_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }
}
