/*
 * A Glide RequestOptions subclass whose setters cast each superclass result back to
 * CustomRequestOptions. Each cast holds only while the superclass returns this object or an
 * instance of the same class; otherwise a ClassCastException is thrown. Unlike
 * CustomRequestBuilder, every override here keeps the RequestOptions return type, so a caller that
 * needs the subclass casts again. applyOptions is the one method typed to return
 * CustomRequestOptions.
 */
package app.media;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CustomRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions dontTransform() {
        return (CustomRequestOptions) super.dontTransform();
    }

    /**
     * Typed entry point for merging another options object through apply().
     * CustomRequestManager.setRequestOptions uses it to wrap plain options.
     */
    public final CustomRequestOptions applyOptions(RequestOptions options) {
        // This calls the superclass apply rather than the override below, and the typed result
        // spares the caller a cast.
        return (CustomRequestOptions) super.apply(options);
    }

    /**
     * This is the wider apply override, taking any BaseRequestOptions, while applyOptions above
     * accepts only RequestOptions.
     */
    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        return (CustomRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions autoClone() {
        return (CustomRequestOptions) super.autoClone();
    }

    /**
     * The cast expects the copy to keep this runtime class.
     */
    @Override
    public final RequestOptions clone() {
        return (CustomRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class resourceClass) {
        return (CustomRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (CustomRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final RequestOptions fitCenter() {
        return (CustomRequestOptions) super.fitCenter();
    }

    @Override
    public final RequestOptions lock() {
        // Locks through super.lock() and returns this instance itself rather than its result.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (CustomRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (CustomRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (CustomRequestOptions) super.optionalFitCenter();
    }

    /**
     * The target width and height are passed to Glide unchanged.
     */
    @Override
    public final RequestOptions override(int i, int j) {
        return (CustomRequestOptions) super.override(i, j);
    }

    @Override
    public final RequestOptions centerCrop() {
        return (CustomRequestOptions) super.centerCrop();
    }

    @Override
    public final RequestOptions priority(Priority value) {
        return (CustomRequestOptions) super.priority(value);
    }

    @Override
    public final RequestOptions circleCrop() {
        return (CustomRequestOptions) super.circleCrop();
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        return (CustomRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key key) {
        return (CustomRequestOptions) super.signature(key);
    }

    @Override
    public final RequestOptions dontAnimate() {
        return (CustomRequestOptions) super.dontAnimate();
    }

    @Override
    public final RequestOptions theme(Resources.Theme theme) {
        return (CustomRequestOptions) super.theme(theme);
    }
}
