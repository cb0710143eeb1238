/*
 * Base for operators wrapping one source Observable, which subclasses subscribe to.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;

public abstract class UpstreamObservable<T, U> extends Observable<U> {

    public final Observable upstream;

    public UpstreamObservable(Observable source) {
        this.upstream = source;
    }
}
