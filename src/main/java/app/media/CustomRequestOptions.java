package app.media;

import H1.h;

import android.content.res.Resources;

import p1.g_2;

import app.thread.j_2;

import y1.l_2;

/**
 * Each override casts the superclass result to CustomRequestOptions, so chained calls keep this
 * type. A cast throws ClassCastException if the superclass ever returns an instance of another
 * class.
 */
public final class CustomRequestOptions extends h {
    @Override
    public final H1.a_2 A() {
        return (CustomRequestOptions) super.A();
    }

    /**
     * Typed entry point for merging another options object through a(). CustomRequestManager.s
     * uses it to wrap plain options.
     */
    public final CustomRequestOptions applyOptions(h options) {
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public final H1.a_2 a(H1.a_2 options) {
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public final H1.a_2 b() {
        return (CustomRequestOptions) super.b();
    }

    @Override
    public final H1.a_2 c_4() {
        return (CustomRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException { return (CustomRequestOptions) super.c_4(); }

    @Override
    public final H1.a_2 d(Class resourceClass) {
        return (CustomRequestOptions) super.d(resourceClass);
    }

    @Override
    public final H1.a_2 e(j_2 diskCacheStrategy) {
        return (CustomRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public final H1.a_2 g(l_2 downsampleStrategy) {
        return (CustomRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public final H1.a_2 h() {
        return (CustomRequestOptions) super.h();
    }

    @Override
    public final H1.a_2 j() {
        // Sets F on this instance and returns it without calling super.j().
        this.F = true;
        return this;
    }

    @Override
    public final H1.a_2 k() {
        return (CustomRequestOptions) super.k();
    }

    @Override
    public final H1.a_2 l() {
        return (CustomRequestOptions) super.l();
    }

    @Override
    public final H1.a_2 m() {
        return (CustomRequestOptions) super.m();
    }

    @Override
    public final H1.a_2 o(int i, int j) {
        return (CustomRequestOptions) super.o(i, j);
    }

    @Override
    public final H1.a_2 p() {
        return (CustomRequestOptions) super.p();
    }

    @Override
    public final H1.a_2 q(H0.d_2 value) {
        return (CustomRequestOptions) super.q(value);
    }

    @Override
    public final H1.a_2 r() {
        return (CustomRequestOptions) super.r();
    }

    @Override
    public final H1.a_2 u(g_2 option, Object value) {
        return (CustomRequestOptions) super.u(option, value);
    }

    @Override
    public final H1.a_2 v(p1.f_2 key) {
        return (CustomRequestOptions) super.v(key);
    }

    @Override
    public final H1.a_2 w() {
        return (CustomRequestOptions) super.w();
    }

    @Override
    public final H1.a_2 x(Resources.Theme theme) {
        return (CustomRequestOptions) super.x(theme);
    }
}
