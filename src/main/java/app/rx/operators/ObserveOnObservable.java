/*
 * Delivers an Observable's signals on a Scheduler worker instead of the emitting thread.
 * subscribeActual creates one worker per subscriber and wraps the downstream in ObserveOnObserver,
 * which queues items and the terminal signal and schedules itself as a Runnable on that worker.
 * Its inherited atomic integer counts pending signals, so only one drain runs at a time and
 * signals arriving mid-drain make that drain loop again. The queue is a fresh linked queue or the
 * fused upstream itself, and a downstream may in turn fuse and poll this observer.
 */
package app.rx.operators;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObserveOnObservable<T> extends UpstreamObservable<T, T> {

    public final Scheduler scheduler;
    /**
     * Capacity hint for each linked chunk of the fresh queue; the queue grows past it rather than
     * rejecting items.
     */
    public final int bufferSize;

    public ObserveOnObservable(Observable source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        Scheduler scheduler = this.scheduler;
        Observable upstream = this.upstream;
        Scheduler.Worker worker = scheduler.createWorker();
        upstream.subscribe(new ObserveOnObservable.ObserveOnObserver<>(observer, worker, bufferSize));
    }

    public static final class ObserveOnObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {

        /**
         * Holds items between the upstream thread and the drain; it is set in onSubscribe, so
         * dispose and the drain rely on onSubscribe having run.
         */
        public SimpleQueue<T> queue;
        public final Scheduler.Worker worker;
        public volatile boolean done;
        public Throwable error;
        public volatile boolean cancelled;
        public final Object downstream;
        public final int bufferSize;
        public Disposable upstream;
        /**
         * 0 for the observer's own queue, 1 for a sync-fused and 2 for an async-fused upstream.
         */
        public int sourceMode;
        /**
         * True once a downstream asked for async fusion; run then only signals readiness and the
         * downstream polls.
         */
        public boolean outputFused;

        public ObserveOnObserver(Observer downstream, Scheduler.Worker worker, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
                this.worker.dispose();
                // The queue is cleared here only when no drain was running; a running drain sees
                // cancelled and clears it itself in checkTerminated.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        // Disposable's other member, which the copy lacked; as in RxJava's ObserveOnObserver.
        @Override
        public final boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe by disposing the new Disposable, so upstream
            // keeps the first.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // A queue-capable upstream is used directly as the queue, depending on the mode it accepts
                if (disposable instanceof QueueDisposable) {
                    QueueDisposable queueDisposable = (QueueDisposable) disposable;
                    // ANY accepts sync or async fusion; BOUNDARY tells the upstream that poll runs
                    // on another thread, so it may decline.
                    int mode = queueDisposable.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);
                    // Sync mode 1: the upstream queue already holds every item and poll returns
                    // null at its end, so done is set at once and a drain follows downstream
                    // subscription.
                    if (mode == 1) {
                        this.sourceMode = mode;
                        this.queue = queueDisposable;
                        this.done = true;
                        ((Observer) this.downstream).onSubscribe(this);
                        if (getAndIncrement() == 0) {
                            this.worker.schedule(this);
                            return;
                        }
                        return;
                    }
                    // Mode 2 polls items from the upstream queue; onNext() then only triggers a drain.
                    if (mode == 2) {
                        this.sourceMode = mode;
                        this.queue = queueDisposable;
                        ((Observer) this.downstream).onSubscribe(this);
                        return;
                    }
                }
                // Otherwise a fresh queue of bufferSize is used, filled by onNext().
                this.queue = new SpscLinkedArrayQueue<>(this.bufferSize);
                ((Observer) this.downstream).onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                // If a drain is running, the increment makes it loop once more and see done.
                if (getAndIncrement() == 0) {
                    this.worker.schedule(this);
                }
            }
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                if (this.sourceMode != 2) {
                    this.queue.offer(t);
                }

                if (getAndIncrement() == 0) {
                    this.worker.schedule(this);
                }
            }
        }

        @Override
        public final T poll() throws Throwable {
            return this.queue.poll();
        }

        @Override
        public final int requestFusion(int mode) {
            // Only async fusion is offered: a request with the ASYNC bit (2) gets 2, while SYNC
            // alone (1) gets NONE (0).
            if ((mode & QueueDisposable.ASYNC) != 0) {
                this.outputFused = true; return 2;
            }
            return QueueDisposable.NONE;
        }

        // Returns true once the downstream must receive nothing more
        public final boolean checkTerminated(boolean d, boolean empty, Observer<? super T> observer) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            // The drain reads d before polling, so done plus an empty poll means nothing more can
            // come; completion thus follows the last item, while an error goes out at once and
            // drops queued items.
            if (d) {
                Throwable ex = this.error;
                if (ex != null) {
                    // cancelled is set before calling the downstream, so a dispose made from
                    // inside onError or onComplete does nothing more.
                    this.cancelled = true;
                    this.queue.clear();
                    observer.onError(ex);
                    this.worker.dispose();
                    return true;
                }
                if (empty) {
                    this.cancelled = true;
                    observer.onComplete();
                    this.worker.dispose();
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
            // A signal after termination goes to RxJavaPlugins.onError, never to the downstream.
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                // error is written before the volatile done, so a drain that reads done as true
                // also sees the error.
                this.error = t;
                this.done = true;
                if (getAndIncrement() == 0) {
                    this.worker.schedule(this);
                }
            }
        }

        @Override
        public final void run() {
            // When the downstream polls the queue itself, only signal that items are ready
            if (this.outputFused) {
                // A pass with an error sends only onError; otherwise the downstream gets
                // onNext(null) as a cue to poll, then a terminal signal once done was set.
                int missed = 1;
                for (;;) {
                    if (cancelled) { return; }
                    boolean d = this.done;
                    Throwable ex = error;
                    if (d && ex != null) {
                        cancelled = true;
                        ((Observer) downstream).onError(error);
                        worker.dispose();
                        return;
                    }
                    ((Observer) downstream).onNext(null);
                    if (d) {
                        cancelled = true;
                        ex = error;
                        if (ex != null) {
                            ((Observer) downstream).onError(ex);
                        } else {
                            ((Observer) downstream).onComplete();
                        }
                        worker.dispose();
                        return;
                    }
                    // addAndGet subtracts the signals handled; a nonzero result means more
                    // arrived. Example: counter 3 with missed 1 leaves 2, and the next pass
                    // subtracts 2 to reach 0.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
                return;
            }
            SimpleQueue<T> queue = this.queue;
            Object observer = this.downstream;
            int missed = 1;
            // Each outer pass rechecks termination, then the inner loop emits queued items until
            // the queue is empty.
            while (!checkTerminated(this.done, queue.isEmpty(), (Observer<? super T>) observer)) {
                for (; ; ) {
                    boolean d = done;
                    Object v;
                    boolean empty;
                    try {
                        v = queue.poll();
                        empty = v == null;
                    } catch (Throwable ex) {
                        // A failing poll, possible with a fused upstream, cancels upstream, queue
                        // and worker and reports the exception downstream; throwIfFatal rethrows
                        // fatal errors such as VirtualMachineError instead.
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        queue.clear();
                        ((Observer) observer).onError(ex);
                        worker.dispose();
                        return;
                    }
                    if (checkTerminated(d, empty, (Observer<? super T>) observer)) {
                        return;
                    }
                    if (empty) {
                        // The drain ends only if no signals came in since the last count;
                        // otherwise it breaks out to recheck termination and poll again.
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        break;
                    }
                    ((Observer) observer).onNext(v);
                }
            }
        }
    }
}
