/*
 * Coroutine exception handler for SignalRClient's launches: it prints and logs the failure, then
 * calls scheduleReconnect unless the client's canRetry flag is set.
 */
package app.services;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SignalRErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SignalRClient client;

    public SignalRErrorHandler(SignalRClient signalRClient) {
        super(CoroutineExceptionHandler.Key);
        this.client = signalRClient;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        th.printStackTrace();
        SignalRClient signalRClient = this.client;
        Log.d(SignalRClient.TAG, "Operation failed, Exception:", th);
        // scheduleReconnect clears canRetry, so while it stays false every handled failure posts
        // another reconnect.
        if (signalRClient.canRetry) {
            return;
        }
        signalRClient.scheduleReconnect();
    }
}
