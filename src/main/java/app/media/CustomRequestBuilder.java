package app.media;

import H1.g_2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import java.io.File;

import app.thread.j_2;

import y1.l_2;

/**
 * Overrides cast each superclass result to CustomRequestBuilder so chained calls keep this type.
 * TranscodeType is declared here, but the superclass is used raw, so the cast does not check it.
 */
public final class CustomRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final H1.a_2 A() {
        return (CustomRequestBuilder) super.A();
    }

    @Override
    public final RequestBuilder B(g_2 listener) {
        return (CustomRequestBuilder) super.B(listener);
    }

    @Override
    public final RequestBuilder C_4(H1.a_2 options) {
        return (CustomRequestBuilder) super.C_4(options);
    }

    @Override
    public final RequestBuilder F_4() {
        return (CustomRequestBuilder) super.F_4();
    }

    @Override
    public final RequestBuilder I() {
        return (CustomRequestBuilder) super.I();
    }

    @Override
    public final RequestBuilder J(Uri uri) {
        return (CustomRequestBuilder) super.J(uri);
    }

    @Override
    public final RequestBuilder K(File file) {
        // K, L and M all route through N instead of their own superclass versions, so File, String
        // and o1.e_2 models share one path.
        return (CustomRequestBuilder) N(file);
    }

    @Override
    public final RequestBuilder L(String string) {
        return (CustomRequestBuilder) N(string);
    }

    @Override
    public final RequestBuilder M(o1.e_2 model) {
        return (CustomRequestBuilder) N(model);
    }

    @Override
    public final CustomRequestBuilder h() {
        return (CustomRequestBuilder) super.h();
    }

    @Override
    public final CustomRequestBuilder p() {
        return (CustomRequestBuilder) super.p();
    }

    @Override
    public final CustomRequestBuilder q(H0.d_2 clazz) {
        return (CustomRequestBuilder) super.q(clazz);
    }

    @Override
    public final CustomRequestBuilder O(A1.k_2 requestListener) {
        return (CustomRequestBuilder) super.O(requestListener);
    }

    @Override
    public final H1.a_2 a(H1.a_2 options) {
        // a() and c_4() are mapped to C_4 and F_4. The H1.a_2-typed and RequestBuilder-typed entry
        // points therefore run the same code.
        return (CustomRequestBuilder) super.C_4(options);
    }

    @Override
    public final H1.a_2 c_4() {
        return (CustomRequestBuilder) super.F_4();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Same copy as c_4(): both go through F_4.
        return (CustomRequestBuilder) super.F_4();
    }

    @Override
    public final H1.a_2 d(Class resourceClass) {
        return (CustomRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final H1.a_2 e(j_2 diskCacheStrategy) {
        return (CustomRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public final H1.a_2 g(l_2 downsampleStrategy) {
        return (CustomRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public final H1.a_2 j() {
        // Sets F on this builder and returns it without calling super.j().
        this.F = true;
        return this;
    }

    @Override
    public final H1.a_2 k() {
        return (CustomRequestBuilder) super.k();
    }

    @Override
    public final H1.a_2 l() {
        return (CustomRequestBuilder) super.l();
    }

    @Override
    public final H1.a_2 m() {
        return (CustomRequestBuilder) super.m();
    }

    @Override
    public final H1.a_2 o(int i, int j) {
        return (CustomRequestBuilder) super.o(i, j);
    }

    @Override
    public final H1.a_2 r() {
        return (CustomRequestBuilder) super.r();
    }

    @Override
    public final H1.a_2 u(p1.g_2 option, Object value) {
        return (CustomRequestBuilder) super.u(option, value);
    }

    @Override
    public final H1.a_2 v(p1.f_2 key) {
        return (CustomRequestBuilder) super.v(key);
    }

    @Override
    public final H1.a_2 w() {
        return (CustomRequestBuilder) super.w();
    }

    @Override
    public final H1.a_2 x(Resources.Theme theme) {
        return (CustomRequestBuilder) super.x(theme);
    }

    /**
     * throw null raises a NullPointerException. Create instances through the four-argument
     * constructor, as CustomRequestManager.i does.
     */
    public CustomRequestBuilder() {
        // Placeholder constructor; always throws
        if (true) {
            throw null;
        }
        super(null, null, null, null);
    }

    public CustomRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
