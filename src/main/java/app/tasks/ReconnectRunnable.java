// Delayed SignalR reconnect (posted by SignalRClient.scheduleReconnect): builds the hub connection again.
package app.tasks;

import app.services.SignalRClient;

public final class ReconnectRunnable implements Runnable {
    public final SignalRClient client;
    public final int kind;

    public ReconnectRunnable(SignalRClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A released client stays closed.
        if (!client.shouldCloseConnection) {
            client.initializeClient();
        }
    }
}
