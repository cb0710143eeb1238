package app.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.location.tracking.NetworkMonitor;
import app.tasks.ReconnectRunnable;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.TransportEnum;
import com.torletor.memorial.data.remote.dto.signalr.MyPointOnMap;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Owns one SignalR hub connection and the identity sent with "authorize". Coroutine work runs in
 * its own scope, and delayed retries run on the main-thread handler.
 */
public final class SignalRClient {
    static final String TAG = "SignalRClient";
    public final SignalRKeepAliveTask reconnectTask;
    /**
     * The identity fields start empty, with platform -1, until callers set them.
     * AuthorizeCoroutine reads them at send time.
     */
    public String appId = "";
    public HomeActivity homeActivity;
    public PlaylistDetailActivity playlistActivity;
    public boolean isStarted;
    public SnapService.SnapListener snapListener;
    /**
     * Cleared by scheduleReconnect. While it is true, SignalRErrorHandler skips scheduling a
     * reconnect.
     */
    public boolean canRetry;
    public ScheduledExecutorService executor;
    public HubConnection hubConnection;
    public final NetworkMonitor config;
    public final CoroutineScope scope;
    public final Handler handler;
    public String userId = "";
    public int platform = -1;
    public String deviceId = "";
    public String token = "";

    public SignalRClient(final NetworkMonitor config) {
        h7.b_2 dispatcher = app.dispatch2.L_2.b;
        a7.g0_2 job = new a7.g0_2();
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        this.config = config;
        // Bound to the main looper, so reconnect and authorize retries run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        reconnectTask = new SignalRKeepAliveTask(this, 0);
    }

    public static void logMessage(SignalRClient client, String message) {
        Log.d("SignalRClient", message, null);
    }

    /**
     * Drops the event unless the hub is CONNECTED. Nothing is queued for later.
     */
    public static void sendEvent(SignalRClient client, String methodName, Object[] eventArgs) {
        HubConnection connection = client.hubConnection;
        if ((connection != null ? connection.getConnectionState() : null) != HubConnectionState.CONNECTED) {
            return;
        }

        // Each argument is followed by ", ". For example, args {p} log "sendEvent:
        // updateLocationOnMap, p, ".
        StringBuilder argsString = new StringBuilder();
        for (Object arg : eventArgs) {
            argsString.append(arg).append(", ");
        }
        Log.d("SignalRClient", "sendEvent: " + methodName + ", " + argsString.toString(), null);

        // A new handler per launch sends a failure in this send to the reconnect logic.
        SignalRErrorHandler handler = new SignalRErrorHandler(client);
        SendEventCoroutine coroutine = new SendEventCoroutine(client, methodName, eventArgs, null);
        app.dispatch2.C_2.e(client.scope, handler, null, coroutine, 2);
    }

    public final void initializeClient() {
        // Every call creates a new single-thread executor and replaces the stored reference.
        this.executor = Executors.newScheduledThreadPool(1);

        HubConnection connection = this.hubConnection;
        HubConnectionState state = connection != null ? connection.getConnectionState() : null;
        Log.d("SignalRClient", "initializeClient mHubConnection: " + connection + " && connection: " + state, null);

        // The existing connection is kept only if it is CONNECTED. In any other state, including
        // null, a new one is built.
        if (this.hubConnection == null || this.hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
            // Cleared before the launch, so sends and authorize see "not connected" until the new
            // connection is assigned.
            this.hubConnection = null;
            SignalRErrorHandler signalRErrorHandler = new SignalRErrorHandler(this);

            @DebugMetadata(c = "com.torletor.memorial.service.SignalRClient$initializeClient$1", f = "SignalRClient.kt", l = {}, m = "invokeSuspend")
            final class InitializeCoroutine extends SuspendLambda implements Function2 {
                InitializeCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                public final Continuation create(Object obj, Continuation continuation) {
                    return (Continuation) new InitializeCoroutine(continuation);
                }

                public final Object invoke(Object obj, Object obj2) {
                    return ((InitializeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    SignalRClient signalRClient = SignalRClient.this;
                    logMessage(signalRClient, "initialize signalRClient");
                    // Skipping negotiation is valid only with the WebSockets transport, so these
                    // two settings go together.
                    HubConnection connection = HubConnectionBuilder.create("https://ws.hub.example/")
                            .shouldSkipNegotiate(true).withTransport(TransportEnum.WEBSOCKETS).build();
                    // Assigned before start. Until start completes, its state is not CONNECTED, so
                    // sends are still dropped.
                    signalRClient.hubConnection = connection;
                    try {
                        Intrinsics.checkNotNull(connection);
                        j6.a_2 start = connection.start();
                        // On success, SignalRAction mode 2 runs. On error, ConnectionErrorHandler
                        // logs and schedules a reconnect.
                        SignalRAction onStarted = new SignalRAction(signalRClient, 2);
                        o6.a_2.c_2 emptyConsumer = o6.a_2.b;
                        r6.g_2 withComplete = new r6.g_2(start, emptyConsumer, onStarted);
                        ConnectionErrorHandler onError = new ConnectionErrorHandler<>(signalRClient);
                        o6.a_2.b_2 emptyAction = o6.a_2.a;
                        j6.a_2 starting = new r6.g_2(withComplete, onError, emptyAction);
                        q6.b_2 observer = new q6.b_2<>(1);
                        // Subscribe and block until the connection has started or failed
                        starting.a(observer);
                        observer.a();
                    } catch (Exception e) {
                        // Exceptions thrown here are printed and swallowed. The coroutine
                        // completes normally, so SignalRErrorHandler does not see them.
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
            }

            InitializeCoroutine initializeCoroutine = new InitializeCoroutine(null);
            app.dispatch2.C_2.e(this.scope, signalRErrorHandler, null, initializeCoroutine, 2);
        }
    }

    /**
     * Sends the coordinates as one MyPointOnMap argument. The point is dropped when the hub is not
     * connected.
     */
    public final void sendPoint(double latitude, double longitude) {
        Log.d("SignalRClient", "sendPoint: " + latitude + "," + longitude, null);
        MyPointOnMap pointOnMap = new MyPointOnMap(latitude, longitude);
        Object[] args = new Object[]{pointOnMap};
        sendEvent(this, "updateLocationOnMap", args);
    }

    public final void scheduleReconnect() {
        // With canRetry false, every later failure seen by SignalRErrorHandler schedules another
        // reconnect.
        canRetry = false;
        // The reconnect runs 2000 ms later on the main thread.
        handler.postDelayed(new ReconnectRunnable(this, 2), 2000L);
    }
}
