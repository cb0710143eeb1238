/*
 * Serves the SignalR client both as a start-up action and as a hub event receiver. run attaches
 * the close handler and a listener for each hub event the app handles. It also schedules the
 * repeating reconnect task the first time, then launches the authorization coroutine. Instances
 * built with handlerId 0 handle playlistLeaved, and those built with 1 handle the boolean
 * authorized event. Both read state that the SignalRClient shares, such as its activities and
 * listeners.
 */
package app.services;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.util.Log;

import com.microsoft.signalr.Action1;
import com.microsoft.signalr.HubConnection;
import com.torletor.memorial.domain.model.signalr.PlaylistJoinedEvent;
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Action;
import app.socket.PongHandler;
import app.bridge.TaskRunner;
import app.bridge.DelegatingCallback;
import app.auth2.DispatchCallback;
import app.auth2.CallbackDispatcher;

public final class SignalREventHandlers implements Action1, Action {
    public final SignalRClient client;
    public final int handlerId;

    // registers the hub event handlers once the connection has started
    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        SignalRClient signalRClient = this.client;
        // Every registration re-reads hubConnection and requires it to be non-null; a null
        // connection throws NullPointerException at the first check.
        HubConnection hubConnection = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection);
        Log.d("SignalRClient", "Connection started: " + hubConnection.getConnectionState(), null);
        HubConnection hubConnection2 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection2);
        hubConnection2.onClosed(new SignalRClosedHandler(signalRClient));
        HubConnection hubConnection3 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection3);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(signalRClient, 3);
        // Integer.TYPE and Boolean.TYPE are the primitive int and boolean classes, so payloads are
        // read as those types; the error event takes an int followed by a string.
        Class cls = Integer.TYPE;
        hubConnection3.on("error", callbackDispatcher, cls, String.class);
        HubConnection hubConnection4 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection4);
        // handlerId 1 routes the authorized event to the default branch of invoke.
        SignalREventHandlers signalREventHandlers = new SignalREventHandlers(signalRClient, 1);
        Class cls2 = Boolean.TYPE;
        hubConnection4.on("authorized", signalREventHandlers, cls2);
        HubConnection hubConnection5 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection5);
        hubConnection5.on("pong", new PongHandler(), cls2);
        HubConnection hubConnection6 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection6);
        hubConnection6.on("userWentOffline", new TaskRunner(signalRClient, 1), cls);
        HubConnection hubConnection7 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection7);
        hubConnection7.on("newUserPoint", new CallbackAdapter(signalRClient, 0), UserPointOnMapEvent.class);
        HubConnection hubConnection8 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection8);
        hubConnection8.on("nearestUsers", new DispatchCallback(signalRClient, 2), UserPointOnMapEvent[].class);
        HubConnection hubConnection9 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection9);
        hubConnection9.on("playlistJoined", new DelegatingCallback(signalRClient, 2), PlaylistJoinedEvent.class);
        HubConnection hubConnection10 = signalRClient.hubConnection;
        Intrinsics.checkNotNull(hubConnection10);
        hubConnection10.on("playlistLeaved", new SignalREventHandlers(signalRClient, 0), String.class);
        // isStarted lets the reconnect task be scheduled only once per client: it first runs with
        // no delay, then 10 seconds after each run finishes. With no executor nothing is
        // scheduled, but the flag is still set.
        if (!signalRClient.isStarted) {
            ScheduledExecutorService scheduledExecutorService = signalRClient.executor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.scheduleWithFixedDelay(signalRClient.reconnectTask, 0L, 10L, TimeUnit.SECONDS);
            }
            signalRClient.isStarted = true;
        }
        SignalRErrorHandler signalRErrorHandler = new SignalRErrorHandler(signalRClient);
        AuthorizeCoroutine authorizeCoroutine = new AuthorizeCoroutine(signalRClient, null);
        // Authorization is requested on the client's coroutine scope after every start, with
        // SignalRErrorHandler passed as the coroutine context.
        BuildersKt.launch(signalRClient.scope, signalRErrorHandler, CoroutineStart.DEFAULT, authorizeCoroutine);
    }

    @Override // com.microsoft.signalr.Action1
    public void invoke(Object obj) {
        // Only 0 selects playlistLeaved; any other handlerId, including the 1 used for authorized,
        // takes the default branch.
        switch (this.handlerId) {
            case 0:
                // "playlistLeaved"
                String str = (String) obj;
                PlaylistDetailActivity playlistDetailActivity = this.client.playlistActivity;
                if (playlistDetailActivity != null) {
                    // Clears isJoined on the open playlist screen whichever playlist id arrives; a
                    // null id throws first.
                    Intrinsics.checkNotNull(str);
                    playlistDetailActivity.isJoined = false;
                }
                break;
            default:
                // "authorized": resends the last known location and notifies the snap service
                String str2 = "authorized: " + ((Boolean) obj);
                SignalRClient signalRClient = this.client;
                SignalRClient.logMessage(signalRClient, str2);
                HomeActivity homeActivity = signalRClient.homeActivity;
                if (homeActivity != null) {
                    Location location = homeActivity.getLocationHelper().lastLocation;
                    // Without a known location no point is sent, but the snap listener is still
                    // notified.
                    if (location != null) {
                        CoroutineUtils.logDebug("HOME::send last location after connection to socket");
                        homeActivity.getSignalRClient().sendPoint(location.getLatitude(), location.getLongitude());
                    }
                }
                SnapService.AuthorizedCallback snapListener = signalRClient.snapListener;
                if (snapListener != null) {
                    snapListener.invoke();
                }
                break;
        }
    }

    public SignalREventHandlers(SignalRClient signalRClient, int handlerId) {
        this.handlerId = handlerId;
        this.client = signalRClient;
    }
}
