/*
 * Helpers over ResponseWithData that branch on its two shapes, JustSuccess and FailureWithData.
 * ifSuccessful runs a callback on the success value and returns the failure, or null after a
 * success. That return value lets it chain with otherwise, which runs its block on the error only
 * when it gets a non-null failure. ifNotSuccessful and isSuccessful test the same split directly.
 */
package com.torletor.memorial.data;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseWithDataKt {
    public static final <V, E> FailureWithData<E> ifSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData, Function1<? super V, Unit> success) {
        FailureWithData<E> fromNullable;
        Intrinsics.checkNotNullParameter(responseWithData, "<this>");
        Intrinsics.checkNotNullParameter(success, "success");
        // On success the value goes to the callback, and null is returned so that a chained
        // otherwise does nothing.
        if (responseWithData instanceof JustSuccess) {
            success.invoke((V) ((JustSuccess) responseWithData).getValue());
            fromNullable = null;
        } else {
            if (!(responseWithData instanceof FailureWithData)) {
                // Any subtype other than the two handled ones ends in NoWhenBranchMatchedException
                // rather than being ignored.
                throw new NoWhenBranchMatchedException();
            }
            fromNullable = (FailureWithData) responseWithData;
        }
        return fromNullable;
    }

    public static final <E> void otherwise(FailureWithData<? extends E> failureWithData, Function1<? super RequestErrorWithData<? extends E>, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Null means the preceding ifSuccessful saw a success.
        if (failureWithData != null) {
            block.invoke(failureWithData.getError());
        }
    }

    public static final <V, E> void ifNotSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData, Function1<? super RequestErrorWithData<? extends E>, Unit> failure) {
        Intrinsics.checkNotNullParameter(responseWithData, "<this>");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // A JustSuccess falls through silently and the callback is not invoked.
        if (responseWithData instanceof FailureWithData) {
            ((Function1) failure).invoke(((FailureWithData) responseWithData).getError());
        }
    }

    public static final <V, E> boolean isSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData) {
        Intrinsics.checkNotNullParameter(responseWithData, "<this>");
        return responseWithData instanceof JustSuccess;
    }
}
