package app.rx.operators;

import j6.e_2;

/**
 * Base for operators that wrap a single source and subscribe to it.
 */
public abstract class UpstreamObservable<T, U> extends e_2<U> {

    public final e_2 upstream;

    public UpstreamObservable(e_2 source) {
        this.upstream = source;
    }
}
