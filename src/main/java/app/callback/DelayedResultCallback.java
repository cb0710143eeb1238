/*
 * Passes a failure straight to the wrapped callback. On success it can first start a background
 * thread for the task and block the calling thread for up to two seconds, then passes the stored
 * value on. The constructor sets the fields once, and b reads them on every call.
 */
package app.callback;

import S1.j_2;

import V3.B_2;
import V3.M;

import app.callback.c_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedResultCallback implements j_2 {
    public final c_2 task;
    public final T2.j_2 callback;
    public final boolean waitForResult;
    public final B_2 value;

    public DelayedResultCallback(c_2 task, T2.j_2 callback, boolean waitForResult, B_2 value) {
        this.task = task;
        this.callback = callback;
        this.waitForResult = waitForResult;
        this.value = value;
    }

    /**
     * A non-null error goes to callback.b and nothing else runs. With a null error, callback.c
     * receives value, after the bounded wait when waitForResult is true.
     */
    @Override
    public final void b(Exception error) {
        c_2 task = this.task;
        // Throws NullPointerException here if task is null, before either callback is touched.
        task.getClass();
        T2.j_2 callback = this.callback;
        if (error != null) {
            callback.b(error);
        } else {
            if (this.waitForResult) {
                CountDownLatch latch = new CountDownLatch(1);
                (new Thread(new Q3.c_2(task, 1, latch))).start();
                TimeUnit unit = TimeUnit.SECONDS;
                ExecutorService executor = M.a;
                boolean interrupted = false;

                // wait up to two seconds for the latch, carrying on through interrupts
                try {
                    long remaining = unit.toNanos(2L);
                    long start = System.nanoTime();

                    // Each pass recomputes remaining from a fixed deadline, so an interrupt after
                    // 0.5 s leaves about 1.5 s. The loop ends when await returns, whether the
                    // count reached zero or the time ran out.
                    for (long deadline = start + remaining; ; remaining = deadline - System.nanoTime()) {
                        try {
                            latch.await(remaining, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                } finally {
                    // The interrupt swallowed by the loop is restored so code further up the stack
                    // still sees it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }

                }

            }

            callback.c(this.value);
        }

    }

}
