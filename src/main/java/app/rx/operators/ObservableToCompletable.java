package app.rx.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableToCompletable<T> extends Completable {

    public final ObservableSource<T> source;

    public ObservableToCompletable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ObservableToCompletable.ForwardingObserver<>(observer));
    }

    // Drops every element and forwards only completion and errors
    public static final class ForwardingObserver<T> implements Observer<T>, Disposable {

        public final CompletableObserver downstream;
        public Disposable upstream;

        public ForwardingObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            // upstream is only set in onSubscribe, which must have been called first.
            this.upstream.dispose();
        }

        // Disposable's other member, which the copy lacked: the upstream's state.
        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // Passes itself rather than the upstream disposable, so downstream disposal goes
            // through dispose().
            this.downstream.onSubscribe(this);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onNext(T t) { }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
