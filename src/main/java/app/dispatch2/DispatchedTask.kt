/*
 * Resumes a wrapped continuation when a scheduler runs this task, using the state that the
 * subclass hands over through takeState. run picks one of three outcomes. If the state holds an
 * exception, the continuation fails with it. If it holds none, the mode is cancellable and the
 * context's Job is inactive, the continuation fails with that job's cancellation exception.
 * Otherwise it resumes with the value. Subclasses supply delegate and takeState and may override
 * how the result is pulled out of the state. Any throwable that escapes resumption is wrapped and
 * passed to the coroutine exception handler of the delegate's context.
 */
package app.dispatch2

import app.continuations.DispatchedContinuation
import app.errors.CoroutinesInternalError
import app.scheduling.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.handleCoroutineException

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : Task() {

    internal abstract val delegate: Continuation<T>

    /**
     * A null return means the state is treated as a successful value.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * Called only when the cancelled job wins, with the state already taken, so a subclass can
     * dispose of the value that will not be delivered. By default it does nothing.
     */
    open fun cancelCompletedResult(takenState: Any?, cause: CancellationException) {}

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * run calls this once per run, before it decides the outcome.
     */
    internal abstract fun takeState(): Any?

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // If the delegate is not a DispatchedContinuation, the ClassCastException lands in the
            // catch below and is reported as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)

                // The job is looked up only for a successful state in cancellable mode, so an
                // exceptional state is delivered as it is, even if the job was cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) {
                    context[Job]
                } else {
                    null
                }
                // Example: a value was produced, then the job was cancelled before this run. The
                // value goes to cancelCompletedResult and the caller gets the
                // CancellationException.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            // The throwable is kept rather than rethrown, so it reaches handleFatalException
            // instead of the worker thread.
            fatalException = e
        } finally {
            // A throwable from this step becomes the second cause instead of escaping the finally
            // block.
            val result = runCatching { taskContext.javaClass }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Common case: nothing failed and nothing is reported.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both failed, the second is attached as suppressed so neither is lost.
            exception.addSuppressed(finallyException)
        }
        // The early return excludes both being null, so the !! below cannot throw.
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(delegate.context, reason)
    }
}
