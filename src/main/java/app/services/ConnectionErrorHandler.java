package app.services;

/**
 * Error callback for connection start. Every start error is logged and leads to a reconnect 2 s
 * later.
 */
public final class ConnectionErrorHandler<T> implements m6.b_2 {
    public final SignalRClient client;

    public ConnectionErrorHandler(SignalRClient signalRClient) {
        this.client = signalRClient;
    }

    @Override
    public final void d(Object obj) {
        Throwable th = (Throwable) obj;
        SignalRClient.logMessage(this.client, A.c_2.k("Connection Error: ", th.getMessage()));
        this.client.scheduleReconnect();
    }
}
