package app.rx.operators;

import j6.e_2;
import j6.g_2;

public final class DoOnLifecycleObservable<T> extends UpstreamObservable<T, T> {

    public final m6.b_2<? super k6.b_2> onSubscribe;
    public final m6.a_2 onDispose;

    public DoOnLifecycleObservable(e_2<T> source, m6.b_2<? super k6.b_2> onSubscribe, m6.a_2 onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public final void f(g_2<? super T> observer) {
        // Each subscription wraps the observer with both callbacks and subscribes that wrapper
        // upstream.
        this.upstream.d(new q6.e_2<>(observer, this.onSubscribe, this.onDispose));
    }
}
