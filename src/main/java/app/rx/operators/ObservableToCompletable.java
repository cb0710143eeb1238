package app.rx.operators;

import j6.e_2;
import j6.f_2;
import j6.g_2;

public final class ObservableToCompletable<T> extends j6.a_2 {

    public final f_2<T> source;

    public ObservableToCompletable(f_2<T> source) {
        this.source = source;
    }

    @Override
    public final void d(j6.b_2 observer) {
        ((e_2) this.source).d(new ObservableToCompletable.ForwardingObserver<>(observer));
    }

    // Drops every element and forwards only completion and errors
    public static final class ForwardingObserver<T> implements g_2<T>, k6.b_2 {

        public final j6.b_2 downstream;
        public k6.b_2 upstream;

        public ForwardingObserver(j6.b_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a() {
            // upstream is only set in b, which must have been called first.
            this.upstream.a();
        }

        @Override
        public final void b(k6.b_2 disposable) {
            this.upstream = disposable;
            // Passes itself rather than the upstream disposable, so downstream disposal goes
            // through a().
            this.downstream.b(this);
        }

        @Override
        public final void c() {
            this.downstream.c();
        }

        @Override
        public final void e(T t) { }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
