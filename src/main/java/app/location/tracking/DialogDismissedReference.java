/*
 * Dismiss callback handed to each queued dialog. Invoking it marks the queue as no longer showing
 * and starts the next queue check. The manager arrives through the constructor as the receiver.
 */
package app.location.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.util.CoroutineUtils;

/** Reference to the queue's "dialogDismissed" handler, given to each queued dialog. */
public final class DialogDismissedReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        DialogQueueManager manager = (DialogQueueManager) this.receiver;
        CoroutineUtils.logDebug("DDH::dialogDismissed");
        // Cleared before showNextDialog so the follow-up check does not see the dismissed dialog
        // as still showing.
        manager.isShowing.set(false);
        manager.showNextDialog();
        return Unit.INSTANCE;
    }

    public DialogDismissedReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
