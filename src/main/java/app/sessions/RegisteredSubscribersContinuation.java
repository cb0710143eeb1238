/*
 * Holds the suspended state of SessionDependencies.getRegisteredSubscribers: the L$ fields keep
 * values across a suspension, label marks where to resume, and result takes the value delivered on
 * resumption.
 */
package app.sessions;

import java.util.Iterator;
import java.util.Map;

import kotlincoroutines.ContinuationImpl;
import kotlincoroutines.DebugMetadata;
import suspendlock.SuspendLock;

@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = {124}, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class RegisteredSubscribersContinuation extends ContinuationImpl {
    public Map L$0;
    public Iterator L$1;
    public Subscriber.Kind L$2;
    public SuspendLock L$3;
    public Map L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final SessionDependencies this$0;

    public RegisteredSubscribersContinuation(SessionDependencies dependencies, ContinuationImpl completion) {
        super(completion);
        this.this$0 = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before calling back in, which the standard continuation
        // pattern uses to mark a resumed call as opposed to a new one.
        this.label |= 0x80000000;
        return this.this$0.getRegisteredSubscribers(this);
    }
}
