/*
 * A Runnable that chooses its work by kind: 0 reports a failed post-image upload status, and any
 * other kind runs a Callable and completes a TaskCompletionSource with its result or exception.
 * value and target are untyped, so run() casts them according to kind.
 */
package com.torletor.memorial.data.repository;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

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
        switch (this.kind) {
            case 0:
                FilesRepositoryImpl.reportPostImageStatus((Function1) this.target, (Response) this.value);
                break;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                Callable computation = (Callable) this.value;
                try {
                    // call() runs on whichever thread executes this runnable; a thrown exception
                    // fails the task instead of propagating.
                    completionSource.setResult(computation.call());
                    break;
                } catch (Exception e) {
                    completionSource.setException(e);
                    break;
                }
        }
    }
}
