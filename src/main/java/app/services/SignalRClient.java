/*
 * Owns one SignalR hub connection and what keeps it going: building and starting it, sending
 * events, reconnecting after errors and tearing it down. initializeClient launches a coroutine on
 * an IO scope that builds a WebSocket connection and blocks until start completes or fails; start
 * failures go to ConnectionErrorHandler, other launch failures to SignalRErrorHandler, and both
 * can call scheduleReconnect, which posts a ReconnectRunnable on the main-thread handler 2000 ms
 * later. Sends go through sendEvent, which drops anything while the hub is not CONNECTED. release
 * clears pending handler posts, shuts the executor and stops the connection.
 */
package app.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.location.tracking.NetworkMonitor;
import app.tasks.ReconnectRunnable;

import io.reactivex.rxjava3.core.Completable;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.TransportEnum;
import com.torletor.memorial.data.remote.HostSetting;
import com.torletor.memorial.data.remote.dto.signalr.MyPointOnMap;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class SignalRClient {
    static final String TAG = "SignalRClient";
    public final SignalRKeepAliveTask reconnectTask;
    /**
     * The identity fields start empty (userId 0) until setConnectionInfo sets them.
     * AuthorizeCoroutine reads them at send time.
     */
    public String token = "";
    public HomeActivity homeActivity;
    public PlaylistDetailActivity playlistActivity;
    public boolean isStarted;
    public SnapService.SnapListener snapListener;
    /**
     * Cleared by scheduleReconnect; while it is true, SignalRErrorHandler logs failures without
     * scheduling a reconnect.
     */
    public boolean canRetry;
    public ScheduledExecutorService executor;
    /**
     * Null before the first initializeClient, while a replacement is being built, and after
     * release; other classes read this field directly, so each reader null-checks it.
     */
    public HubConnection hubConnection;
    public final NetworkMonitor config;
    public final CoroutineScope scope;
    public final Handler handler;
    public String userAgent = "";
    public int userId;
    public String username = "";
    public String profilePicture = "";
    /** When true, a closed connection is also stopped instead of being left to reconnect. */
    public boolean shouldCloseConnection;

    public SignalRClient(final NetworkMonitor config) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // SupervisorJob keeps one failed coroutine from cancelling the scope or its siblings, so a
        // failed send does not stop later launches.
        Job job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        this.config = config;
        // Main-looper handler: reconnects and authorize retries posted here run on the UI thread,
        // and release removes them all in one call.
        this.handler = new Handler(Looper.getMainLooper());
        reconnectTask = new SignalRKeepAliveTask(this, 0);
    }

    public static void logMessage(SignalRClient client, String message) {
        Log.d("SignalRClient", message, null);
    }

    public static void sendEvent(SignalRClient client, String methodName, Object[] eventArgs) {
        HubConnection connection = client.hubConnection;
        // The state is checked on the calling thread; the launched coroutine reads the field
        // again, so the connection can change in between.
        if ((connection != null ? connection.getConnectionState() : null) != HubConnectionState.CONNECTED) {
            return;
        }

        StringBuilder argsString = new StringBuilder();
        // Builds the log text with ", " after each argument, e.g. {a, b} gives "a, b, "; a null
        // array throws here before anything is launched.
        for (Object arg : eventArgs) {
            argsString.append(arg).append(", ");
        }
        Log.d("SignalRClient", "sendEvent: " + methodName + ", " + argsString.toString(), null);

        // The handler goes into the launch context, so an exception in the send coroutine is
        // logged and can trigger a reconnect.
        SignalRErrorHandler handler = new SignalRErrorHandler(client);
        SendEventCoroutine coroutine = new SendEventCoroutine(client, methodName, eventArgs, null);
        BuildersKt.launch(client.scope, handler, CoroutineStart.DEFAULT, coroutine);
    }

    public final void initializeClient() {
        // One single-thread executor per client: it keeps the reconnect schedule across
        // reconnects, and release shuts it down.
        if (this.executor == null) {
            this.executor = Executors.newScheduledThreadPool(1);
        }

        HubConnection connection = this.hubConnection;
        HubConnectionState state = connection != null ? connection.getConnectionState() : null;
        Log.d("SignalRClient", "initializeClient mHubConnection: " + connection + " && connection: " + state, null);

        // Each call made while not CONNECTED launches its own build coroutine; when already
        // CONNECTED nothing happens.
        if (this.hubConnection == null || this.hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
            // Clearing the field first makes sendEvent drop sends until the new connection is
            // assigned and has started.
            this.hubConnection = null;
            SignalRErrorHandler signalRErrorHandler = new SignalRErrorHandler(this);

            @DebugMetadata(c = "com.torletor.memorial.service.SignalRClient$initializeClient$1", f = "SignalRClient.kt", l = {}, m = "invokeSuspend")
            final class InitializeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
                    // Skipping negotiation only works with the WebSockets transport, which is why
                    // the transport is fixed here.
                    HubConnection connection = HubConnectionBuilder.create(HostSetting.hubUrl("https://ws.hub.example/"))
                            .shouldSkipNegotiate(true).withTransport(TransportEnum.WEBSOCKETS).build();
                    // Assigned before start, so readers see the new connection in a non-CONNECTED
                    // state, and sends stay dropped until start completes.
                    signalRClient.hubConnection = connection;
                    try {
                        Intrinsics.checkNotNull(connection);
                        Completable start = connection.start();
                        // On a successful start the SignalREventHandlers built with code 2 runs;
                        // on failure ConnectionErrorHandler logs and schedules a reconnect.
                        SignalREventHandlers onStarted = new SignalREventHandlers(signalRClient, 2);
                        Completable withComplete = start.doOnComplete(onStarted);
                        ConnectionErrorHandler onError = new ConnectionErrorHandler<>(signalRClient);
                        Completable starting = withComplete.doOnError(onError);
                        // Subscribe and block until the connection has started or failed
                        starting.blockingAwait();
                    } catch (Exception e) {
                        // blockingAwait rethrows a start failure after doOnError has run; catching
                        // it here keeps it from reaching SignalRErrorHandler, so a failed start is
                        // handled only by ConnectionErrorHandler.
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
            }

            InitializeCoroutine initializeCoroutine = new InitializeCoroutine(null);
            // The launch's SignalRErrorHandler sees only exceptions thrown outside the try, such
            // as from building the connection.
            BuildersKt.launch(this.scope, signalRErrorHandler, CoroutineStart.DEFAULT, initializeCoroutine);
        }
    }

    public final void sendPoint(double latitude, double longitude) {
        Log.d("SignalRClient", "sendPoint: " + latitude + "," + longitude, null);
        // The point is the single argument of "updateLocationOnMap"; when the hub is not connected
        // it is logged but dropped.
        MyPointOnMap pointOnMap = new MyPointOnMap(latitude, longitude);
        Object[] args = new Object[]{pointOnMap};
        sendEvent(this, "updateLocationOnMap", args);
    }

    public final void scheduleReconnect() {
        canRetry = false;
        // Each call posts another ReconnectRunnable with code 2 for 2000 ms later; earlier pending
        // posts stay queued until they run or release removes them.
        handler.postDelayed(new ReconnectRunnable(this, 2), 2000L);
    }

    /** Stores the identity that "authorize" sends. */
    public final void setConnectionInfo(String token, String userAgent, int userId, String username, String profilePicture) {
        this.token = token;
        this.userAgent = userAgent;
        this.userId = userId;
        this.username = username;
        this.profilePicture = profilePicture;
    }

    /** Invokes a hub method; dropped unless the hub is CONNECTED. */
    public final void send(String methodName, Object... args) {
        sendEvent(this, methodName, args);
    }

    /** Closes the hub connection for good: no reconnect, no keep-alive. */
    public final void release() {
        shouldCloseConnection = true;
        // Passing null removes every pending post on this handler, including reconnects and
        // authorize retries, so none of them run after release.
        handler.removeCallbacksAndMessages(null);
        if (executor != null) {
            executor.shutdownNow();
            // shutdownNow also drops queued tasks; nulling the field lets initializeClient create
            // a fresh executor if the client is used again.
            executor = null;
        }
        isStarted = false;
        HubConnection connection = hubConnection;
        // Cleared before stop so sendEvent's state check sees null and drops new sends instead of
        // using a stopping connection.
        hubConnection = null;
        if (connection != null) {
            connection.stop();
        }
    }
}
