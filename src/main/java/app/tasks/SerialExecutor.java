/*
 * Wraps an ExecutorService: execute hands commands straight to it, while enqueue and enqueueTask
 * wrap their work in Callback or TaskRunner. Under lock, each then replaces the shared tail with
 * the task that tail.g returns for that wrapper and the executor, and returns the new tail.
 */
package app.tasks;

import continuations.Callback;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import jobs.Callable2;

import app.bridge.TaskRunner;

import tasks.Task;
import tasks.Tasks;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();

    /**
     * The last enqueued task; guarded by {@link #lock}.
     */
    public Task<?> tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }

    public final Task<Void> enqueue(Runnable runnable) {
        Callback callback = new Callback(runnable, 1);

        // Reading and replacing tail in one synchronized block keeps two callers from both
        // building on the same old tail.
        synchronized (lock) {
            tail = tail.g(executor, callback);
            return (Task<Void>) tail;
        }
    }
    
    public final Task enqueueTask(Callable2 $receiver) {
        TaskRunner taskRunner = new TaskRunner($receiver, 2);

        synchronized (lock) {
            tail = tail.g(executor, taskRunner);
            return tail;
        }
    }
}
