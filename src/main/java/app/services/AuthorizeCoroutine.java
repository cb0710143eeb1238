/*
 * Suspend-lambda body that sends the client's identity to the hub under the "authorize" method
 * once the connection is up. invokeSuspend reads the client's hubConnection and identity fields
 * when it runs, so the values stored by setConnectionInfo before then are the ones sent. When the
 * hub is not CONNECTED it does not wait; it posts a SignalRKeepAliveTask built with code 1 on the
 * client's main-thread handler to run 2000 ms later. It has no suspension points, so it never
 * suspends.
 */
package app.services;

import kotlin.Unit;

import android.util.Log;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;
import com.torletor.memorial.data.remote.dto.signalr.AuthorizeRequest;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torletor.memorial.service.SignalRClient$authorize$1", f = "SignalRClient.kt", l = {}, m = "invokeSuspend")
public final class AuthorizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalRClient client;

    public AuthorizeCoroutine(SignalRClient client, Continuation continuation) {
        super(2, continuation);
        this.client = client;
    }

    // Builds a fresh instance bound to the same client for each start; invoke then runs that
    // instance with Unit as the resumed value.
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new AuthorizeCoroutine(this.client, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AuthorizeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure result, so the body only runs on
        // success.
        ResultKt.throwOnFailure(obj);
        SignalRClient signalRClient = this.client;
        HubConnection hubConnection = signalRClient.hubConnection;
        // A null connection counts as not connected and takes the retry path below.
        if ((hubConnection != null ? hubConnection.getConnectionState() : null) == HubConnectionState.CONNECTED) {
            Log.d(SignalRClient.TAG, "authorize: send authorize", null);
            AuthorizeRequest authorizeRequest = new AuthorizeRequest(signalRClient.token, signalRClient.userAgent, signalRClient.userId, signalRClient.username, signalRClient.profilePicture);
            // The field is read again, so the null check is repeated in case the connection was
            // cleared, as release does, after the state check above.
            HubConnection hubConnection2 = signalRClient.hubConnection;
            if (hubConnection2 != null) {
                hubConnection2.send("authorize", authorizeRequest);
            }
        } else {
            Log.d(SignalRClient.TAG, "authorize: Connection is not connected, retry in 2 sec...", null);
            signalRClient.handler.postDelayed(new SignalRKeepAliveTask(signalRClient, 1), 2000L);
        }
        return Unit.INSTANCE;
    }
}
