package app.tasks;

import cancellation.CancellationTokenImpl;

import executors.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskResult;

import tokens.TokenSource;

public final class TaskCombiner {
    public static final TaskExecutor EXECUTOR = new TaskExecutor();

    /**
     * Returns a task that takes the result or the exception of whichever of the two
     * given tasks finishes first with one of them.
     */
    public static TaskResult firstSuccess(Task task1, Task task2) {
        final TokenSource fallbackSource = new TokenSource(5);
        final TaskCompletionSource completer = new TaskCompletionSource<>(
            (CancellationTokenImpl) fallbackSource.token);
        final AtomicBoolean consumed = new AtomicBoolean(false);
        final CompletionCallback callback =
            new CompletionCallback(completer, consumed, fallbackSource);
        // Both tasks get the one callback and so one flag. This is what lets it tell the second
        // task that ended with neither result nor exception from the first.
        task1.g(EXECUTOR, callback);
        task2.g(EXECUTOR, callback);
        return completer.a;
    }
}
