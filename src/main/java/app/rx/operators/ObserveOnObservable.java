package app.rx.operators;

import d0.j_2;

import j6.e_2;
import j6.g_2;
import j6.h;

/**
 * Re-delivers upstream signals on a worker of the scheduler. bufferSize sizes the queue when the
 * upstream supplies none.
 */
public final class ObserveOnObservable<T> extends UpstreamObservable<T, T> {

    public final v6.b_2 scheduler;
    public final int bufferSize;

    public ObserveOnObservable(e_2 source, v6.b_2 scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void f(g_2<? super T> observer) {
        v6.b_2 scheduler = this.scheduler;
        e_2 upstream = this.upstream;
        // A new worker per subscription, so each observer's signals are drained serially on its
        // own worker.
        v6.b_2.b_3 worker = new v6.b_2.b_3(scheduler.a.get());
        upstream.d(new ObserveOnObservable.ObserveOnObserver<>(observer, worker, bufferSize));
    }

    /**
     * The counter behind getAndIncrement and addAndGet counts pending drain requests. Only the
     * caller moving it from 0 schedules run, so at most one drain runs at a time.
     */
    public static final class ObserveOnObserver<T> extends q6.a_2<T> implements g_2<T>, Runnable {

        public p6.b_2<T> queue;
        public final h.a_2 worker;
        public volatile boolean done;
        public Throwable error;
        public volatile boolean cancelled;
        public final Object downstream;
        public final int bufferSize;
        public k6.b_2 upstream;
        public int sourceMode;
        public boolean outputFused;

        public ObserveOnObserver(g_2 downstream, h.a_2 worker, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void a() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.a();
                this.worker.a();
                // The queue is cleared here only when no drain is active. Otherwise the running
                // drain sees cancelled and clears it in checkTerminated.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public final void b(k6.b_2 disposable) {
            if (n6.a_2.j(this.upstream, disposable)) {
                this.upstream = disposable;
                // A queue-capable upstream is used directly as the queue, depending on the mode it accepts
                if (disposable instanceof p6.a_2) {
                    p6.a_2 queueDisposable = (p6.a_2) disposable;
                    int mode = queueDisposable.g();
                    // Mode 1 marks the source done at once and schedules a drain, so every item
                    // comes from polling that queue.
                    if (mode == 1) {
                        this.sourceMode = mode;
                        this.queue = queueDisposable;
                        this.done = true;
                        ((g_2) this.downstream).b(this);
                        if (getAndIncrement() == 0) {
                            this.worker.c(this);
                            return;
                        }
                        return;
                    }
                    // Mode 2 polls items from the upstream queue; e() then only triggers a drain.
                    if (mode == 2) {
                        this.sourceMode = mode;
                        this.queue = queueDisposable;
                        ((g_2) this.downstream).b(this);
                        return;
                    }
                }
                // Otherwise a fresh queue of bufferSize is used, filled by e().
                this.queue = new u6.a_2<>(this.bufferSize);
                ((g_2) this.downstream).b(this);
            }
        }

        @Override
        public final void c() {
            // Completion after done is ignored. In mode 1 done is already true, so this never
            // schedules.
            if (!this.done) {
                this.done = true;
                if (getAndIncrement() == 0) {
                    this.worker.c(this);
                }
            }
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final void e(T t) {
            if (!this.done) {
                // In mode 2 the item already sits in the upstream queue, so it is not offered
                // again.
                if (this.sourceMode != 2) {
                    this.queue.d(t);
                }

                if (getAndIncrement() == 0) {
                    this.worker.c(this);
                }
            }
        }

        @Override
        public final T f() throws Throwable {
            return this.queue.f();
        }

        @Override
        public final int g() {
            // Called by a downstream that polls this observer itself. run then emits null only as
            // a ready signal.
            this.outputFused = true; return 2;
        }

        // Returns true once the downstream must receive nothing more
        public final boolean checkTerminated(boolean d, boolean empty, g_2<? super T> observer) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            // An error is delivered even while items remain queued. Completion waits until the
            // queue is empty.
            if (d) {
                Throwable ex = this.error;
                if (ex != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    observer.onError(ex);
                    this.worker.a();
                    return true;
                }
                if (empty) {
                    this.cancelled = true;
                    observer.c();
                    this.worker.a();
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public final void onError(Throwable t) {
            // A signal after termination goes to x6.a_2.a, never to the downstream.
            if (this.done) {
                x6.a_2.a(t);
            } else {
                // error is written before the volatile done, so a drain that reads done as true
                // also sees the error.
                this.error = t;
                this.done = true;
                if (getAndIncrement() == 0) {
                    this.worker.c(this);
                }
            }
        }

        @Override
        public final void run() {
            // When the downstream polls the queue itself, only signal that items are ready
            if (this.outputFused) {
                int missed = 1;
                for (;;) {
                    if (cancelled) { return; }
                    // done is read before error, matching the write order in onError.
                    boolean d = this.done;
                    Throwable ex = error;
                    if (d && ex != null) {
                        cancelled = true;
                        ((g_2) downstream).onError(error);
                        worker.a();
                        return;
                    }
                    ((g_2) downstream).e(null);
                    // Once done, the terminal signal follows the ready signal, so the downstream
                    // can poll what remains first.
                    if (d) {
                        cancelled = true;
                        ex = error;
                        if (ex != null) {
                            ((g_2) downstream).onError(ex);
                        } else {
                            ((g_2) downstream).c();
                        }
                        worker.a();
                        return;
                    }
                    // Subtracts the handled requests. A nonzero result means more arrived
                    // meanwhile, so the loop repeats.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
                return;
            }
            p6.b_2<T> queue = this.queue;
            Object observer = this.downstream;
            int missed = 1;
            while (!checkTerminated(this.done, queue.isEmpty(), (g_2<? super T>) observer)) {
                for (; ; ) {
                    // done is sampled before polling, so an empty poll with d true means nothing
                    // more can arrive.
                    boolean d = done;
                    Object v;
                    boolean empty;
                    try {
                        v = queue.f();
                        empty = v == null;
                    } catch (Throwable ex) {
                        j_2.m(ex);
                        // A failing poll cancels the upstream and reports the exception downstream
                        // as the error.
                        cancelled = true;
                        upstream.a();
                        queue.clear();
                        ((g_2) observer).onError(ex);
                        worker.a();
                        return;
                    }
                    if (checkTerminated(d, empty, (g_2<? super T>) observer)) {
                        return;
                    }
                    if (empty) {
                        // Same missed accounting as the fused path. A nonzero result returns to
                        // the outer checkTerminated.
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        break;
                    }
                    ((g_2) observer).e(v);
                }
            }
        }
    }
}
