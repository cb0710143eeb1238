package com.torletor.memorial.data.repository;

import kotlin.jvm.functions.Function1;

import app.http.call.CallResponse;

import completion.CompletionSource;

import v4.Computation;

public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final Object target;

    public ResponseRunnable(Object value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 expects a Function1 target and a CallResponse value. Any other kind casts target
        // to CompletionSource and value to Computation, so a mismatched pair fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FilesRepositoryImpl.reportPostImageStatus((Function1) this.target, (CallResponse) this.value);
                break;
            default:
                CompletionSource completionSource = (CompletionSource) this.target;
                Computation computation = (Computation) this.value;
                // An exception from compute() is stored on the task rather than thrown out of
                // run().
                try {
                    completionSource.setResult(computation.compute());
                    break;
                } catch (Exception e) {
                    completionSource.task.setException(e);
                    break;
                }
        }
    }
}
