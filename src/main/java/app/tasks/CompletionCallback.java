package app.tasks;

import cancellation.CancellationTokenImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskResult;
import tasks.Tasks;

import tokens.TokenSource;

/**
 * Forwards the result or the exception of a finished task to the completer. When the
 * task ended with neither and the other task already did the same, the shared
 * cancellation token is completed.
 */
public final class CompletionCallback implements Continuation {
    public final TaskCompletionSource completer;
    public final AtomicBoolean consumed;
    public final TokenSource fallbackSource;

    public CompletionCallback(TaskCompletionSource completer, AtomicBoolean consumed, TokenSource fallbackSource) {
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
            completer.c(task.getResult());
        } else if (task.getException() != null) {
            completer.b(task.getException());
        } else if (consumed.getAndSet(true)) {
            ((TaskResult) ((CancellationTokenImpl) fallbackSource.token).task).trySetResult(null);
        }
        return Tasks.forResult(null);
    }
}
