package app.services;

import app.actions.InvokeCompleteAction;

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

/**
 * Coroutine that invokes a hub method with the stored arguments. It is launched only after
 * sendEvent found the hub CONNECTED.
 */
@DebugMetadata(c = "com.torletor.memorial.service.SignalRClient$sendEvent$2", f = "SignalRClient.kt", l = {}, m = "invokeSuspend")
public final class SendEventCoroutine extends SuspendLambda implements Function2 {
    public final SignalRClient client;
    // Holds the caller's array by reference until the invocation copies it.
    public final Object[] eventArgs;
    public final String eventName;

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
        // Throws if the connection was cleared after sendEvent's state check. The exception goes
        // to the SignalRErrorHandler passed at launch.
        Intrinsics.checkNotNull(hubConnection);
        // A copy of the array is passed, so changes to the caller's array after this point do not
        // affect the invocation.
        j6.a_2 invocation = hubConnection.invoke(this.eventName, Arrays.copyOf(this.eventArgs, this.eventArgs.length));
        final InvokeCompleteAction onComplete = new InvokeCompleteAction();
        o6.a_2.c_2 emptyConsumer = o6.a_2.b;
        new r6.g_2(invocation, emptyConsumer, onComplete);
        return Unit.INSTANCE;
    }
}
