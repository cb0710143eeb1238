package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Forwards the result or the exception of a finished task to the completer. When the
 * task ended with neither and the other task already did the same, the shared
 * cancellation token is completed.
 */
public final class CompletionCallback implements Continuation {
    public final TaskCompletionSource completer;
    public final AtomicBoolean consumed;
    public final CancellationTokenSource fallbackSource;

    public CompletionCallback(TaskCompletionSource completer, AtomicBoolean consumed, CancellationTokenSource fallbackSource) {
        this.completer = completer;
        this.consumed = consumed;
        this.fallbackSource = fallbackSource;
    }

    @Override
    public final Object then(Task task) {
        // Only a task with neither a result nor an exception reaches the flag. The first such task
        // just sets it. The second sees true and completes the token's task, so that happens only
        // when both ended this way.
        if (task.isSuccessful()) {
            completer.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completer.trySetException(task.getException());
        } else if (consumed.getAndSet(true)) {
            fallbackSource.cancel();
        }
        return Tasks.forResult(null);
    }
}
