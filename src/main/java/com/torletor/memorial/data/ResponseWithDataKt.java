package com.torletor.memorial.data;

import C6.A_2;

import P6.l_2;

import Q6.j_2;

public final class ResponseWithDataKt {
    /**
     * For JustSuccess, runs success and returns null. A FailureWithData is returned as is, so it
     * can be passed to otherwise. Any other subtype throws.
     */
    public static final <V, E> FailureWithData<E> ifSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData, l_2<? super V, A_2> success) {
        FailureWithData<E> fromNullable;
        j_2.f("<this>", responseWithData);
        j_2.f("success", success);
        if (responseWithData instanceof JustSuccess) {
            success.invoke((V) ((JustSuccess) responseWithData).getValue());
            fromNullable = null;
        } else {
            if (!(responseWithData instanceof FailureWithData)) {
                throw new C6.j_2();
            }
            fromNullable = (FailureWithData) responseWithData;
        }
        return fromNullable;
    }

    public static final <E> void otherwise(FailureWithData<? extends E> failureWithData, l_2<? super RequestErrorWithData<? extends E>, A_2> block) {
        j_2.f("block", block);
        // Null means the earlier response was JustSuccess, so block is skipped.
        if (failureWithData != null) {
            block.invoke(failureWithData.getError());
        }
    }

    public static final <V, E> void ifNotSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData, l_2<? super RequestErrorWithData<? extends E>, A_2> failure) {
        j_2.f("<this>", responseWithData);
        j_2.f("failure", failure);
        if (responseWithData instanceof FailureWithData) {
            ((l_2) failure).invoke(((FailureWithData) responseWithData).getError());
        }
    }

    public static final <V, E> boolean isSuccessful(ResponseWithData<? extends V, ? extends E> responseWithData) {
        j_2.f("<this>", responseWithData);
        // Only JustSuccess counts; any FailureWithData gives false.
        return responseWithData instanceof JustSuccess;
    }
}
