/*
 * A Glide RequestBuilder subclass whose overrides delegate to the superclass and, except lock(),
 * cast the result back to CustomRequestBuilder so chained calls keep the subclass. Each cast holds
 * only while the superclass returns this builder or another instance of this class; any other
 * result throws ClassCastException. Instances come from CustomRequestManager.as, which passes the
 * manager's Glide, the manager itself, the resource class and the context to the four-argument
 * constructor. Beyond these casts and lock(), the class adds no fields or behaviour.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class CustomRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * The declared return type stays BaseRequestOptions even though the value is a
     * CustomRequestBuilder, so callers chaining from here see only the options type.
     */
    @Override
    public final BaseRequestOptions dontTransform() {
        return (CustomRequestBuilder) super.dontTransform();
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        return (CustomRequestBuilder) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (CustomRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        return (CustomRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder centerInside() {
        return (CustomRequestBuilder) super.centerInside();
    }

    /**
     * Unlike load(File) and load(String), a Uri goes to the superclass's own load(Uri).
     */
    @Override
    public final RequestBuilder load(Uri uri) {
        return (CustomRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        // load(File) and load(String) route through load(Object) instead of their own superclass
        // versions, so File, String and Object models share one path.
        return (CustomRequestBuilder) super.load((Object) file);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (CustomRequestBuilder) super.load((Object) string);
    }

    /**
     * File and String models from the two overloads above also reach this superclass call.
     */
    @Override
    public final RequestBuilder load(Object model) {
        return (CustomRequestBuilder) super.load(model);
    }

    /**
     * This method and the three after it declare CustomRequestBuilder as the return type, so
     * callers keep the subclass without casting.
     */
    @Override
    public final CustomRequestBuilder fitCenter() {
        return (CustomRequestBuilder) super.fitCenter();
    }

    @Override
    public final CustomRequestBuilder centerCrop() {
        return (CustomRequestBuilder) super.centerCrop();
    }

    @Override
    public final CustomRequestBuilder priority(Priority priority) {
        return (CustomRequestBuilder) super.priority(priority);
    }

    @Override
    public final CustomRequestBuilder transition(TransitionOptions transitionOptions) {
        return (CustomRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (CustomRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (CustomRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Locks through super.lock() and returns this builder itself rather than its result.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (CustomRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (CustomRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (CustomRequestBuilder) super.optionalFitCenter();
    }

    /**
     * The target width and height are passed to Glide unchanged.
     */
    @Override
    public final BaseRequestOptions override(int i, int j) {
        return (CustomRequestBuilder) super.override(i, j);
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (CustomRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (CustomRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (CustomRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (CustomRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (CustomRequestBuilder) super.theme(theme);
    }

    /**
     * super(null, ...) raises a NullPointerException. Create instances through the four-argument
     * constructor, as CustomRequestManager.as does.
     */
    public CustomRequestBuilder() {
        // Placeholder constructor; always throws
        super(null, null, null, null);
        if (true) {
            throw null;
        }
    }

    /**
     * This is the only usable constructor. Its arguments go straight to RequestBuilder, and the
     * transcode class sets what type the built requests produce.
     */
    public CustomRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
