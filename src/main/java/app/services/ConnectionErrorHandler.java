/*
 * RxJava error consumer attached to the hub start Completable in initializeClient: it logs the
 * error's message and calls scheduleReconnect, which retries two seconds later.
 */
package app.services;

public final class ConnectionErrorHandler<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final SignalRClient client;

    public ConnectionErrorHandler(SignalRClient signalRClient) {
        this.client = signalRClient;
    }

    @Override
    public final void accept(Throwable th) {
        SignalRClient.logMessage(this.client, "Connection Error: " + th.getMessage());
        this.client.scheduleReconnect();
    }
}
