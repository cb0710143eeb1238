/*
 * Operator that calls a consumer when a subscriber starts and an action when it disposes, leaving
 * items and terminal signals unchanged.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class DoOnLifecycleObservable<T> extends UpstreamObservable<T, T> {

    public final io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe;
    public final io.reactivex.rxjava3.functions.Action onDispose;

    public DoOnLifecycleObservable(Observable<T> source, io.reactivex.rxjava3.functions.Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe, io.reactivex.rxjava3.functions.Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own DisposableLambdaObserver, which hands the upstream
        // Disposable to onSubscribe and runs onDispose on downstream disposal.
        this.upstream.subscribe(new io.reactivex.rxjava3.internal.observers.DisposableLambdaObserver<>(observer, this.onSubscribe, this.onDispose));
    }
}
