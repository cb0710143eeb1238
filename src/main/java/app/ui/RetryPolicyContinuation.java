package app.ui;

import C6.A_2;
import C6.m_2;

import P6.p_2;

import java.io.IOException;

@I6.e_2(
        c = "com.torletor.memorial.util.extensions.FlowKt$retryPolicy$1",
        f = "flow.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RetryPolicyContinuation extends I6.i_2 implements p_2 {
    public Object cause;

    public RetryPolicyContinuation(int arity, G6.e_2 $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        H6.a_2 suspended = H6.a_2.COROUTINE_SUSPENDED;
        m_2.b($result);
        // True only for an IOException or a subclass of it. Any other Throwable, or a null cause,
        // gives false.
        return (Boolean) ((((Throwable) this.cause) instanceof IOException));
    }

    @Override
    public final G6.e_2<A_2> create(Object value, G6.e_2<?> completion) {
        RetryPolicyContinuation continuation = new RetryPolicyContinuation(2, completion);
        continuation.cause = value;
        return (G6.e_2<A_2>) (G6.e_2) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance, so separate calls never share cause.
        return ((RetryPolicyContinuation) (Object) create((Throwable) p1, (G6.e_2) p2)).invokeSuspend(A_2.a);
    }

}
