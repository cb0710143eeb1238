/*
 * Suspend-lambda that calls a named hub method with the given arguments, launched by
 * SignalRClient.sendEvent on the client's IO scope. It reads hubConnection when it runs, not when
 * it is created, so the connection that sendEvent checked may have been replaced or cleared by
 * then.
 */
package app.services;

import io.reactivex.rxjava3.core.Completable;

import com.microsoft.signalr.HubConnection;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torletor.memorial.service.SignalRClient$sendEvent$2", f = "SignalRClient.kt", l = {}, m = "invokeSuspend")
public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalRClient client;
    public final Object[] eventArgs;
    public final String eventName;

    // eventArgs is stored as given; sendEvent passes the caller's array straight through.
    public SendEventCoroutine(SignalRClient signalRClient, String str, Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.client = signalRClient;
        this.eventName = str;
        this.eventArgs = objArr;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new SendEventCoroutine(this.client, this.eventName, this.eventArgs, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HubConnection hubConnection = this.client.hubConnection;
        // Throws NullPointerException if release or initializeClient cleared the field after
        // sendEvent's check; the SignalRErrorHandler in the launch context then receives it.
        Intrinsics.checkNotNull(hubConnection);
        // Arrays.copyOf hands the library a new array of the same length rather than the one held
        // in eventArgs; a null eventArgs fails here.
        Completable invocation = hubConnection.invoke(this.eventName, Arrays.copyOf(this.eventArgs, this.eventArgs.length));
        // invoke has already sent the message; the returned Completable only reports completion.
        return Unit.INSTANCE;
    }
}
