/*
 * Handles closure of the SignalR hub connection. A close caused by an exception schedules a
 * reconnect on the client, while a clean close is only logged. In either case, the hub is stopped
 * when the client's shouldCloseConnection flag is set.
 */
package app.services;

import android.util.Log;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.OnClosedCallback;

public final class SignalRClosedHandler implements OnClosedCallback {
    public final SignalRClient client;

    public SignalRClosedHandler(SignalRClient signalRClient) {
        this.client = signalRClient;
    }

    @Override // com.microsoft.signalr.OnClosedCallback
    public final void invoke(Exception exc) {
        SignalRClient signalRClient = this.client;
        if (exc != null) {
            signalRClient.getClass();
            Log.d("SignalRClient", "SIGNALR CLOSED DUE TO ERROR - SHOULD RETRY!", exc);
            Log.d("SignalRClient", "call tryReconnecting...", null);
            signalRClient.scheduleReconnect();
        } else {
            SignalRClient.logMessage(signalRClient, "SIGNALR CLOSED Without Error");
        }
        Log.d("SignalRClient", "shouldCloseConnection: " + signalRClient.shouldCloseConnection, null);
        if (signalRClient.shouldCloseConnection) {
            Log.d("SignalRClient", "stop socket.", null);
            // A null hubConnection skips the stop call without error.
            HubConnection hubConnection = signalRClient.hubConnection;
            if (hubConnection != null) {
                hubConnection.stop();
            }
        }
    }
}
