package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public final class TaskCombiner {
    public static final Executor EXECUTOR = TaskExecutors.MAIN_THREAD;

    /**
     * Returns a task that takes the result or the exception of whichever of the two
     * given tasks finishes first with one of them.
     */
    public static Task firstSuccess(Task task1, Task task2) {
        final CancellationTokenSource fallbackSource = new CancellationTokenSource();
        final TaskCompletionSource completer = new TaskCompletionSource<>(
            fallbackSource.getToken());
        final AtomicBoolean consumed = new AtomicBoolean(false);
        final CompletionCallback callback =
            new CompletionCallback(completer, consumed, fallbackSource);
        // Both tasks get the one callback and so one flag. This is what lets it tell the second
        // task that ended with neither result nor exception from the first.
        task1.continueWithTask(EXECUTOR, callback);
        task2.continueWithTask(EXECUTOR, callback);
        return completer.getTask();
    }
}
