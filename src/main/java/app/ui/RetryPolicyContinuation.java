/*
 * Coroutine lambda that takes a Throwable and returns whether it is an IOException, finishing in
 * one step without suspending. invoke builds a new instance through create, which stores the first
 * argument as cause, then runs invokeSuspend on it with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.torletor.memorial.util.extensions.FlowKt$retryPolicy$1",
        f = "flow.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RetryPolicyContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object cause;

    public RetryPolicyContinuation(int arity, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Example: a SocketTimeoutException gives true since it extends IOException, an
        // IllegalStateException gives false, and a null cause gives false.
        return (Boolean) ((((Throwable) this.cause) instanceof IOException));
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        RetryPolicyContinuation continuation = new RetryPolicyContinuation(2, completion);
        continuation.cause = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to Throwable, so a non-Throwable first argument throws ClassCastException.
        return ((RetryPolicyContinuation) (Object) create((Throwable) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

}
