/*
 * Runnable whose taskId picks one of two client tasks. 0 sends a ping to the hub. Any other value
 * requests authorization again by launching AuthorizeCoroutine on the client's scope, with
 * SignalRErrorHandler as its context.
 */
package app.services;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

public final class SignalRKeepAliveTask implements Runnable {
    public final SignalRClient client;
    public final int taskId;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // pings the hub while the connection is up
                SignalRClient signalRClient = this.client;
                HubConnection hubConnection = signalRClient.hubConnection;
                // The ping is sent only in the CONNECTED state; a null connection or any other
                // state makes the run do nothing.
                if ((hubConnection != null ? hubConnection.getConnectionState() : null) == HubConnectionState.CONNECTED) {
                    HubConnection hubConnection2 = signalRClient.hubConnection;
                    if (hubConnection2 != null) {
                        hubConnection2.send("ping");
                    }
                }
                break;
            default:
                SignalRClient signalRClient2 = this.client;
                // getClass throws NullPointerException for a null client before anything is
                // launched.
                signalRClient2.getClass();
                SignalRErrorHandler signalRErrorHandler = new SignalRErrorHandler(signalRClient2);
                AuthorizeCoroutine authorizeCoroutine = new AuthorizeCoroutine(signalRClient2, null);
                BuildersKt.launch(signalRClient2.scope, signalRErrorHandler, CoroutineStart.DEFAULT, authorizeCoroutine);
                break;
        }
    }

    public SignalRKeepAliveTask(SignalRClient signalRClient, int taskId) {
        this.taskId = taskId;
        this.client = signalRClient;
    }
}
